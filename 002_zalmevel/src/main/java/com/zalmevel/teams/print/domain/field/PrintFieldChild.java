package com.zalmevel.teams.print.domain.field;

public class PrintFieldChild {

}
