/*
 * A base print entity that is simply a String-to-Object HashMap, so its fields live as map
 * entries.
 */
package com.zalmevel.print.bean.domain;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @Description : 打印基础类
 **/
public class PrintBaseEntity extends HashMap<String, Object> implements Serializable {

    private static final long serialVersionUID = -1197027609186298458L;
}
