package com.zalmevel.teams.print.util.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.collections.CollectionUtils;

public class CommonUtil implements Serializable {
	private static final long serialVersionUID = 2023580078547533408L;

	/**
	 *
	 * @param list List T 泛型
	 * @param func Function<T, V>
	 * @param <T>  泛型1
	 * @param <V>  泛型2
	 * @return List<V>
	 */
	public static <T, V> List<V> listToList(List<T> list, Function<T, V> func) {
		// Always returns a new list, never null, which is empty when the input is null or empty.
		List<V> resultList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(list)) {
			// Results keep the input order, and nulls returned by func are added as they are.
			list.forEach(t -> resultList.add(func.apply(t)));
		}
		return resultList;
	}
}
