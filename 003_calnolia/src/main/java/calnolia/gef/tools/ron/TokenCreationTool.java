/*
 * Creation tool whose creation step only executes the current command.
 */
package calnolia.gef.tools.ron;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

import zenronor.HLPlaceType;

public class TokenCreationTool extends CreationTool {
  HLPlaceType type;

  public TokenCreationTool() {
    super();
  }

  public TokenCreationTool(CreationFactory factory) {
    super(factory);
  }

  @Override
  protected void performCreation(int button) {
    executeCurrentCommand();
  }
}
