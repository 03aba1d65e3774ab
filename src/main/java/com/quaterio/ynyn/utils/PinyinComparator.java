/*
 * Orders CityBean items by getZimu(): equal letters tie, "@" sorts before every other letter, "#"
 * after every other letter, and anything else compares as plain strings.
 */
package com.quaterio.ynyn.utils;

import com.quaterio.ynyn.bean.CityBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean>
{
	@Override
	public int compare(CityBean o1, CityBean o2)
	{
		
		if (o1.getZimu().equals(o2.getZimu()))
		{
			return 0;
		}
		else if (o1.getZimu().equals("@") || o2.getZimu().equals("#"))
		{
			return -1;
		} 
		else if (o1.getZimu().equals("#") || o2.getZimu().equals("@"))
		{
			return 1;
		} 
		else 
		{
			return o1.getZimu().compareTo(o2.getZimu());
		}
	}

}
