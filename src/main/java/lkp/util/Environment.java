/*
 * Loads key-value settings from lkp.properties in the working directory into one shared Properties
 * object and copies every entry into the given Context. initialize must run before getProperty
 * returns anything, and clear empties the settings until it runs again.
 */
package lkp.util;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

import lkp.base.Clearable;
import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;

public class Environment implements Initializable, Clearable
{
	/**
	 * 获取配置文件的操作类
	 */
	private static Environment m_env = null;
	
	/**
	 * Properties配置文件
	 */
	private Properties m_prop = null;
	
	/**
	 * 读取properties文件的名称
	 */
	private String m_properties = "lkp.properties";
	
	/**
	 * 单例模式获取操作类
	 * @return
	 */
	public static Environment getEnvironment()
	{
		// Creates the single instance on the first call and returns that same one afterwards.
		if(m_env == null)
		{
			m_env = new Environment();
		}
		return m_env;
	}
	
	/**
	 * 单独防止操作类被其它类所实例化
	 */
	private Environment()
	{
		m_prop = new Properties();
	}
	
	/**
	 * 初始化Environment，将Properties数据一次读入缓冲
	 */
	public void initialize(Context context)throws LKPException
	{
		try
		{
			m_prop.clear();
			Properties props = System.getProperties();
			String separator = props.getProperty("file.separator");
			String path = props.getProperty("user.dir");
			// The path is built from user.dir, so the file read depends on the directory the JVM
			// started in; a missing file surfaces as LKPException.
			try(FileInputStream in = new FileInputStream(path+separator+m_properties))
			{
				m_prop.load(in);
			}
			
			Enumeration e = m_prop.keys();
			while(e.hasMoreElements())
			{
				String key = (String)e.nextElement();
				String val = m_prop.getProperty(key);
				context.putElement(key, val);
			}
		}
		catch(Exception e)
		{
			throw new LKPException(e);
		}

	}
	
	public String getProperty(String name)
	{
		return this.getProperty(name, null);
	}
	
	public String getProperty(String name, String section)
	{
		if( null == section )
			return m_prop.getProperty(name);
		// Sectioned keys are looked up as name.section, so getProperty("RDF", "NS") reads the key
		// RDF.NS.
		return m_prop.getProperty(name+"."+section);
	}
	
	public void clear()
	{
		m_prop.clear();
	}
	
}
