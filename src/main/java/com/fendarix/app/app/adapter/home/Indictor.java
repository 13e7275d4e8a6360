package com.fendarix.app.app.adapter.home;

/**
 * One pager dot; isSelected marks the dot of the current page.
 */
public class Indictor {
    public boolean isSelected;
}
