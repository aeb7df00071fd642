package calnolia.gef.commands.ron;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Token;

/**
 * This command is a helper command for producing a new ObjectNet which merges together
 * other ObjectNets
 *
 */
public class UnionObjectNetsIntoOneCommand extends Command
{
	ObjectNet target;
	String targetName;
	Collection allTokenContent = null; 
	List<ObjectNet> source = null;
	
	/**
	 * Constructor, needs a list of object nets as source, and a fresh object net
	 * as target. This command fills the target object net with all elements of the 
	 * source object nets
	 * 
	 * @param source the source nets
	 * @param target the target net
	 */
	public UnionObjectNetsIntoOneCommand(List<ObjectNet> source, ObjectNet target)
	{
		this.target = target;
		this.source = source;
	}

	/**
	 * Execution
	 */
	@Override
	public void execute()
	{
		for (Token net : source)
		{
			if (allTokenContent == null)
			{
				allTokenContent = EcoreUtil.copyAll(net.eContents());
				targetName = net.getName();
			}
			else
			{
				allTokenContent.addAll(EcoreUtil.copyAll(net.eContents()));	
			}
		}
		redo();
	}

	/**
	 * Undo-ing 
	 */
	@Override
	public void undo()
	{
		for (Object o : allTokenContent)
		{
			if (o instanceof ONNode)
			{
				ONNode n = (ONNode) o;
				n.setObjectNet(null);
			}
			else
			{
				if (o instanceof ONArc)
				{
					((ONArc) o).setObjectNet(null);
					
				}
			}
		}
		
		target.setPlace(null);
	}

	/**
	 * Redo
	 */
	@Override
	public void redo()
	{
		target.setName(targetName);
		target.setPlace(null);
		for (Object o :  allTokenContent)
		{
			if (o instanceof ONNode)
			{
				ONNode n = (ONNode) o;
				n.setObjectNet(target);
			}
			else
			{
				if (o instanceof ONArc)
				{
					((ONArc)o).setObjectNet(target);
				}					
			}	
		}

	}

}
