/*
 * Part of the REST server stand-in (see StubServer): the apis of the activity categories.
 */
package com.taltevo.stub;

class ActivityApis {

    static void register(StubServer server) {
    }
}
