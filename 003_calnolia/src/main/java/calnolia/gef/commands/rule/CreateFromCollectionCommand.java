/*
 * Attaches a collection of elements to an object net as one undoable command: execute sets the
 * object net of each ONNode and ONArc, undo sets it to null, and redo repeats execute. Elements of
 * any other type are skipped.
 */
package calnolia.gef.commands.rule;

import java.util.Collection;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

public class CreateFromCollectionCommand extends Command {

	public static final String LABEL = "CreateFromCollection";
	
	protected ObjectNet objectNet;
	protected Collection collection;
	
	public CreateFromCollectionCommand(Collection collection, ObjectNet objectnet){
		
		super(LABEL);
		
		this.setObjectNet(objectnet);
		this.setCollection(collection);
	}
	
	@Override
	public void execute(){
	
		for(Object object : this.collection)
		{
			if (object instanceof ONNode)
			{
				((ONNode)object).setObjectNet(objectNet);
			}
			else if (object instanceof ONArc)
			{
				((ONArc)object).setObjectNet(objectNet);
			}
		}
	}
	
	@Override
	public void undo(){
		
		// Undo sets the net to null, not to whatever net an element held before execute.
		for(Object object : this.collection)
		{
			if (object instanceof ONNode)
			{
				((ONNode)object).setObjectNet(null);
			}
			else if (object instanceof ONArc)
			{
				((ONArc)object).setObjectNet(null);
			}
		}
	}
	
	@Override
	public void redo(){
		
		execute();
	}
	
	//Getters and setters
	public Collection getCollection() {
		return collection;
	}

	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	public ObjectNet getObjectNet() {
		return objectNet;
	}

	public void setObjectNet(ObjectNet objectNet) {
		this.objectNet = objectNet;
	}
}
