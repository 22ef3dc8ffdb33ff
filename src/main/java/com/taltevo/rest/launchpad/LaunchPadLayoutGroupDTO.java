package com.taltevo.rest.launchpad;

/**
 * A group of the launchpad layout: its widget's instance config (JSON) and its location.
 */
public class LaunchPadLayoutGroupDTO {
    private String instanceConfig;
    private String location;

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
