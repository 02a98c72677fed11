/*
 * Converts between bare IDs and full resource URIs using the RDF.NS namespace from Environment.
 */
package lkp.util;

/**
* 资源工具类
*/
public class ResourceUtil
{
	/**
	 * 根据ID产生资源URI
	 * @param id
	 * @return
	 */
	public static String getURI(String id)
	{
		return Environment.getEnvironment().getProperty("RDF", "NS")+id;
	}
	
	/**
	 * 去除Namespace
	 * @param uri
	 * @return
	 */
	public static String removeNameSpace(String uri)
	{
		String ns = Environment.getEnvironment().getProperty("RDF", "NS");
		// Trimming and dropping single quotes lets quoted input match the namespace prefix.
		uri = uri.trim().replace("'", "");
		if(uri.startsWith(ns))
		{
			return uri.substring(ns.length());
		}
		return uri;
	}
}
