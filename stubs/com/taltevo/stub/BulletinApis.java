/*
 * Part of the REST server stand-in (see StubServer): the apis of the announcements.
 */
package com.taltevo.stub;

class BulletinApis {

    static void register(StubServer server) {
    }
}
