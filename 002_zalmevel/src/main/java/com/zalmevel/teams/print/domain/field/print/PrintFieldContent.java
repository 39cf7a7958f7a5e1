package com.zalmevel.teams.print.domain.field.print;

public class PrintFieldContent {

}
