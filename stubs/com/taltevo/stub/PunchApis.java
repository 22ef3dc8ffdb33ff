/*
 * Part of the REST server stand-in (see StubServer): the apis of attendance.
 */
package com.taltevo.stub;

class PunchApis {

    static void register(StubServer server) {
    }
}
