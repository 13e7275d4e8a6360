/*
 * Event posted on the EventBus with an int code and an address record; AddressAddFragment posts
 * code 0 after an edit succeeds.
 */
package com.fendarix.app.app.event;

import com.solrara.api.table.User_addressTable;

public class AddressChangeEvent{

	 



	public AddressChangeEvent(int code,User_addressTable userAddressTable) {
		this.code = code;
		this.userAddressTable = userAddressTable;
	}

	public int code;
	public User_addressTable userAddressTable;

}
