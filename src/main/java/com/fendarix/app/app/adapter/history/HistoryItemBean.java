package com.fendarix.app.app.adapter.history;

import com.solrara.api.table.ItemTable;

import java.util.ArrayList;

/**
 * One day of the browsing history: the date ("yyyy-MM-dd") and the items seen that day.
 */
public class HistoryItemBean {
    public String addTime;
    public ArrayList<ItemTable> itemTables;
}
