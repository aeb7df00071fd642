/*
 * Creation tool for high-level places that puts the configured HLPlaceType on the creation command
 * before it runs. After the command executes, it looks up the edit part of the created node and
 * sends it a direct-edit request, so the user can type the name at once.
 */
package calnolia.gef.tools.ron;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

import calnolia.gef.commands.ron.CreateHLNodeCommand;
import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.gef.editparts.ron.HLNodeEditPart;

import zenronor.HLNode;
import zenronor.HLPlaceType;

public class HLPlaceCreationTool extends CreationTool {

  HLPlaceType type;

  public HLPlaceCreationTool() {
    super();
  }

  public HLPlaceCreationTool(CreationFactory factory) {
    super(factory);
  }

  public HLPlaceCreationTool(CreationFactory factory, HLPlaceType t) {
    super(factory);
    type = t;
  }

  @Override
  protected void executeCurrentCommand() {
    // The cast requires that the current command is a CreateHLPlaceCommand or null.
    CreateHLPlaceCommand command = (CreateHLPlaceCommand) getCurrentCommand();

    // Without a configured type, as with the first two constructors, the command keeps its own
    // type.
    if (type != null && command != null) {
      command.setType(type);
    }

    // The type must be set before execution, because execution creates the place.
    super.executeCurrentCommand();

    if (command instanceof CreateHLNodeCommand) {
      HLNode node = ((CreateHLNodeCommand) command).getHLNode();

      Map reg = getCurrentViewer().getEditPartRegistry();
      // The edit part registered for the new model node receives the direct-edit request.
      HLNodeEditPart editPart = (HLNodeEditPart) reg.get(node);

      Request request = new Request(RequestConstants.REQ_DIRECT_EDIT);

      editPart.performRequest(request);
    }

  }

}
