package com.taltevo.android.modual.launchpad.event;

import java.util.Map;

/**
 * A statistics event posted on the EventBus: its name and parameters.
 */
public class StatisticsEvent {
    public String eventName;
    public Map<String, String> param;
}
