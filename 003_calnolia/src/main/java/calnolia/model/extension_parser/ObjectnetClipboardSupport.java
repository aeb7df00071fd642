/*
 * Supplies a clipboard support that adds nothing to its abstract base.
 */
package calnolia.model.extension_parser;

import calnolia.clipboard.AbstractClipboardSupport;

public class ObjectnetClipboardSupport extends AbstractClipboardSupport {

}
