package dorsazo;

import zenronor.HLPlace;
import zenronor.RON;
import zenronor.Token;

/***
 * 
 * This class is used to define names for tokens like signature of rules.
 *
 */
public class TokenName 
{	
	public static boolean isAllowedName(String name, RON ron, boolean mustBeUnique)
	{
		if(name == null || ron == null)
		{
			return false;
		}
		
		if (name.compareTo("") == 0)
		{
			return false;
		}
		
		if (mustBeUnique)
		{
			//test if this name is already used
			for (Object o : ron.getNodes())
			{
				if (o instanceof HLPlace)
				{
					HLPlace p = (HLPlace) o;
					
					for (Object o1 : p.getTokens())
					{
						Token t = (Token) o1;
						if (t.getName().compareTo(name) == 0)
						{
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}



}
