package calnolia.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

import zenronor.HLNode;

/**
 * This is the item provider adapter for a {@link zenronor.HLNode} object, the common base of the
 * HL place and HL transition item providers.
 */
public class HLNodeItemProvider extends NamedElementItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public HLNodeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		String label = ((HLNode)object).getName();
		return label == null || label.length() == 0 ? getString("_UI_HLNode_type") : //$NON-NLS-1$
				getString("_UI_HLNode_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
