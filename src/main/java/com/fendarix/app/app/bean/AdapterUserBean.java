/*
 * Holds one entry of a user-center list: a header image item, menu items, and which kind of view
 * it is.
 */
package com.fendarix.app.app.bean;

import com.solrara.api.data.Ucenter_config_itemData;

import java.util.ArrayList;

public class AdapterUserBean {
    public Ucenter_config_itemData ucenterConfigItemData;//头部图片数据
    public ArrayList<Ucenter_config_itemData> menuData;//菜单数据
    public int type;//是底部还是头部视图


}
