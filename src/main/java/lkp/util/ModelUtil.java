/*
 * Flattens every statement of a Jena model into string triples.
 */
package lkp.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

/**
* Model工具类
*/
public class ModelUtil
{
	//-----------------------------------------#
	//# Model创建基础数据
	//-----------------------------------------#	
	/**
	 * 取得模型的基础数据三元组
	 * @param model
	 * @return
	 */
	public static List<String[]> extractStatement(Model model)
	{		
		try
		{
			List<String[]> lists = new ArrayList<String[]>();
			StmtIterator it = model.listStatements();
			while(it.hasNext())
			{
				Statement st = it.nextStatement();
				String[] data = new String[3];
				// Each triple is stored as subject, predicate and object at indices 0, 1 and 2,
				// using each node's toString text.
				data[0] = st.getSubject().toString();
				data[1] = st.getPredicate().toString();
				data[2] = st.getObject().toString();
				lists.add(data);
			}
			return lists;			
		}
		catch(Exception e)
		{
			// Any failure while iterating returns null instead of a partial list, so callers must
			// check for null as well as empty.
			return null;
		}
	}
}
