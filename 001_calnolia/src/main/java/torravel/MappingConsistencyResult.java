/*
 * Holds the outcome of a mapping consistency check for one codomain: a result code from the
 * constants below, two messages, the checked mapping, the node where the check failed and a
 * mapping number. A new result starts with code 0 and a consistent message, and the setters fill
 * in the rest.
 */
package torravel;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;

public class MappingConsistencyResult
{
	public static final int CONSISTENT = 0;
	public static final int LEFT_TOTALITY_VIOLATED = 1; //warning only
	public static final int INJECTIVITY_VIOLATED = 2;
	public static final int PRE_COND_VIOLATED = 3;
	public static final int POST_COND_VIOLATED = 4;
	public static final int TYPES_VIOLATED = 5;
	public static final int INTERNAL_STRUCTURE_FAULT = 6;
	
	private final Codomain codomain;
	private int errorCode = 0;
	private String messageWithNames = "Mapping is consistent!";
	private String messageWithMappingNrs = "Mapping is consistent!";
	private Mapping mapping = null;
	private ONNode errorNode = null;
	private int mappingNr = -1;
	
	public MappingConsistencyResult(Codomain codomain)
	{
		this.codomain = codomain;
	}

	/**
	 * The code is not checked; any value other than the first two constants counts as
	 * inconsistent.
	 */
	public void setResult(int errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public void setErrorNode(ONNode errorNode)
	{
		this.errorNode = errorNode;
	}
	
	public ONNode getErrorNode()
	{
		return this.errorNode;
	}

	public void setMapping(Mapping m)
	{
		this.mapping = m;
	}
	
	public Mapping getMapping()
	{
		return this.mapping;
	}
	
	public int getResult()
	{
		return this.errorCode;
	}
	
	public void setMessageWithNames(String msg)
	{
		this.messageWithNames = msg;
	}
	
	public void setMessageWithMappingNrs(String msg)
	{
		this.messageWithMappingNrs = msg;
	}
	
	public String getMessageWithNames()
	{
		return this.messageWithNames;
	}
	
	public String getMessageWithMappingNrs()
	{
		return this.messageWithMappingNrs;
	}
	
	public Codomain getCodomain()
	{
		return this.codomain;
	}
	
	public boolean isConsistent()
	{	
		// A result with only the left-totality warning counts as consistent.
		if (errorCode == MappingConsistencyResult.CONSISTENT || errorCode == MappingConsistencyResult.LEFT_TOTALITY_VIOLATED)
			return true;
		else
			return false;
	}
	
	public boolean internalStructureFault()
	{	
		if (errorCode == MappingConsistencyResult.INTERNAL_STRUCTURE_FAULT)
			return true;
		else
			return false;
	}
	
	@Override
	public String toString()
	{
		String result;
		
		// Only CONSISTENT reads as consistent here, so a result with the left-totality warning
		// prints as inconsistent although isConsistent returns true.
		if (errorCode == CONSISTENT)
		{
			result = "Mapping " + mapping + " is consistent.";
		}
		else
		{
			result = "Mapping " + mapping + " is inconsistent.";
		}
		
		return result;
	}

	public int getMappingNr() 
	{
		return mappingNr;
	}
	
	public void setMappingNr(int mappingNr) 
	{
		this.mappingNr = mappingNr;
	}
	
	public boolean isValidMappingNr()
	{
		// Only positive numbers are valid; 0 and the default -1 are not.
		if (mappingNr > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
