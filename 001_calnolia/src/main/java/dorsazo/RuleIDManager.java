/*
 * Hands out rule IDs from a static counter; initialize sets it just past the highest ID among the
 * Rule tokens of the net's rule places.
 */
package dorsazo;

import zenronor.HLPlace;
import zenronor.RON;
import zenronor.Rule;

/***
 * 
 * Manages IDs for Rules
 *
 */
public class RuleIDManager
{
	private static int nextID = 0;
	
	public static int getNextID()
	{
		// Returns the current value, then advances it.
		return nextID++;
	}
	
	public static void initialize(RON ron)
	{
		int lowestID = -1;
		
		if (ron != null)
		{		
			for (Object o : ron.getNodes())
			{
				if (o instanceof HLPlace)
				{
					HLPlace p = (HLPlace) o;
					
					// places of type value 1 hold rule tokens
					if (p.getType().getValue() == 1)
					{
						for (Object o1 : p.getTokens())
						{
							lowestID = Math.max(lowestID, ((Rule)o1).getID());
						}
					}	
				}
			}
		}
		
		// With no rule tokens or a null net the counter restarts at 0.
		nextID = lowestID+1;
	}
}
