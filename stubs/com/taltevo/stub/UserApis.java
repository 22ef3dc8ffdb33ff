/*
 * Part of the REST server stand-in (see StubServer): the apis of the personal center and the user's treasure.
 */
package com.taltevo.stub;

class UserApis {

    static void register(StubServer server) {
    }
}
