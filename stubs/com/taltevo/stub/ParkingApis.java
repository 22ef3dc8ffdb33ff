/*
 * Part of the REST server stand-in (see StubServer): the apis of parking and the organization's addresses and contacts.
 */
package com.taltevo.stub;

class ParkingApis {

    static void register(StubServer server) {
    }
}
