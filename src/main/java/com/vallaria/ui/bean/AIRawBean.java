package com.vallaria.ui.bean;

/**
 * One recognition as the screens get it: its data and message; id numbers photos on the learning screen.
 */
public class AIRawBean {
    public int id;
    public AIBean data;
    public String message;
}
