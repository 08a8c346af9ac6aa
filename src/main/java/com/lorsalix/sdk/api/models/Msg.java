/*
 * Holds a heading and subheading pair that is nested in VerifyOrderData. Both stay null unless
 * filled reflectively, and toString then prints them as 'null'.
 */
package com.lorsalix.sdk.api.models;

public class Msg {
    private String heading;
    private String subheading;


    public String getHeading(){
        return heading;
    }

    public String getSubheading(){
        return subheading ;
    }

    @Override
    public String toString() {
        return "Msg{" +
                "heading='" + heading + '\'' +
                ", subheading='" + subheading + '\'' +
                '}';
    }
}
