/*
 * Wraps one treasure response for whoever receives the event; the constructor sets it and there is
 * no setter.
 */
package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

/**
 * Posted when the user's treasure has been served.
 */
public class GetUserTreasureEvent {
    private GetUserTreasureNewResponse treasureResponse;

    public GetUserTreasureEvent(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }

    public GetUserTreasureNewResponse getTreasureResponse() {
        return treasureResponse;
    }
}
