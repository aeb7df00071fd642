package calnolia.gef.commands.objectnet;

/**
 * Command dealing with creation of places in {@link ObjectNet}s
 * 
 *
 */
public class CreatePlaceCommand extends CreateNodeCommand {

}
