package calnolia.objectnetview;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

/**
 * Creates connections in the net view. After the end points are specified
 * with the mouse, the factory creates the connection command.
 *
 */
public class MappingCreationTool extends ConnectionCreationTool {

	/**
	 * Default constructor
	 */
	public MappingCreationTool() {
	}
	
	/**
	 * Construct a new Tool with the given factory. The factory is used
	 * to create connections (normally)
	 * @param factory used to create connections (it should return Connection objects)
	 */
	public MappingCreationTool(CreationFactory factory){
		super(factory);
	}
	
	/**
	 * Executes the current command.
	 */
	@Override
	protected void executeCurrentCommand() {
		super.executeCurrentCommand();
	}
	
	/**
	 * This tool should not handle a focus lost event.
	 *  
	 * @return always false
	 */
	@Override
	protected boolean handleFocusLost() {
		return false;
	}
	
	/**
	 * After leaving the viewer, this tool should not be automatically deactivated.
	 * 
	 * @return always true
	 */
	@Override
	protected boolean handleViewerExited() {
		return true;
	}
	
	/**
	 * Aktualisiert beim Bewegen der Maus das Ziel und den aktuellen Befehl.
	 */
	@Override
	protected boolean handleMove() {
		if (isInState(STATE_CONNECTION_STARTED | STATE_INITIAL | STATE_ACCESSIBLE_DRAG_IN_PROGRESS)) {
			updateTargetRequest();
			updateTargetUnderMouse();
			setCurrentCommand(getCommand());
		}
		return true;
	}
	
}
