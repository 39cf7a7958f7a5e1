package com.zalmevel.teams.print.domain.permission;

public class PrintTempPermission {

}
