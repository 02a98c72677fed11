/*
 * Holds one query condition: a single key paired with an ordered list of values that grows through
 * addValue and is read back by index or as an array.
 */
package lkp.util;

import java.util.ArrayList;
import java.util.List;

public class Direction
{
	/**
	 * 传入一个逻辑语句条件的key
	 */
	private String m_key;
	
	/**
	 * 传入一个逻辑语句条件的value
	 */
	private List<String> m_values;
	
	public Direction()
	{
		m_values = new ArrayList<String>();
	}
	
	/**
	 * 设置query中的key值
	 * @param key
	 */
	public void setKey(String key)
	{
		m_key = key;
	}
	
	/**
	 * 加入query中的value
	 * @param value
	 */
	public void addValue(String value)
	{
		m_values.add(value);
	}
	
	/**
	 * 获取key
	 */
	public String getKey()
	{
		return m_key;
	}
	
	/**
	 * 获取value
	 */
	public String[] getValues()
	{
		return m_values.toArray(new String[0]);
	}
	
	/**
	 * 获取value,请在getSize后使用
	 * @param id
	 * @return
	 */
	public String getValue(int id)
	{
		// Throws IndexOutOfBoundsException when id is negative or not below getSize().
		return m_values.get(id);
	}
	
	public int getSize()
	{
		return m_values.size();
	}
}
