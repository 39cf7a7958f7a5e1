/*
 * Builds a new SimpleEmployee carrying the given employee's field values, or returns null when the
 * input is null.
 */
package com.zalmevel.teams.print.util.employee;

import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.Serializable;

public class EmployeeUtils implements Serializable {
	private static final long serialVersionUID = -2291842381126934194L;

	public static SimpleEmployee buildEmployee(SimpleEmployee se) {
		if (se == null)
			return null;
		// Only the eleven properties set below are transferred to the new instance.
		SimpleEmployee user = new SimpleEmployee();
		user.setId(se.getId());
		user.setUserId(se.getUserId());
		user.setUsername(se.getUsername());
		user.setPinyin(se.getPinyin());
		user.setImUid(se.getImUid());
		user.setImCid(se.getImCid());
		user.setTenantKey(se.getTenantKey());
		user.setDepartment(se.getDepartment());
		user.setAdmin(se.isAdmin());
		user.setModuleAdmin(se.isModuleAdmin());
		user.setModules(se.getModules());
		return user;
	}
}
