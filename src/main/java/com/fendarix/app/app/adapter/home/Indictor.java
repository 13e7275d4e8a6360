package com.fendarix.app.app.adapter.home;

/**
 * One pager dot; isFlag marks the dot of the current page.
 */
public class Indictor {
    public boolean isFlag;
}
