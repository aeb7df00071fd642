/*
 * Shows one token of a place as a small filled ellipse whose tooltip is the token's name. While
 * active, the edit part is registered as an EMF adapter on the token, so changes to the listed
 * token features repaint it. Selection changes recolour the ellipse: blue for the primary
 * selection, black otherwise. A double-click opens the object net view or the rule view for the
 * token in the hosting editor.
 */
package calnolia.ronview.edit.parts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractMultiViewerPage;
import calnolia.edit.policies.TokenComponentEditPolicy;
import calnolia.editor.CalnoLia;
import calnolia.objectnetview.model.EObjectPropertySource;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;
import zenronor.Rule;
import zenronor.Token;

public class HLTokenEditPart extends AbstractGraphicalEditPart implements Adapter {
    
    private IPropertySource propertySource = null;

    private Notifier target;
    
    /**
     * Kept so refreshVisuals can recolour and retitle the ellipse; it stays null until
     * createFigure runs.
     */
    private Ellipse figure;

    /**
     * Creates a TokenEditPart of the specified token.
     * @param token the token object, which is represented by this token edit part.
     */
    public HLTokenEditPart(Token token) {
        setModel(token);
    }
    
    /**
     * Returns the token model, which is represented by this token edit part.
     * @return the token model, which is represented by this token edit part.
     */
    public Token getToken() {
        return (Token) getModel();
    }
    
    public void notifyChanged(Notification notification) {
        // Only notifications from a Token with feature id 0, 1, 2 or 5 trigger a repaint; other
        // ids on a token are ignored, and notifications from any other notifier only print the id.
        int featureId = notification.getFeatureID(ZenronorPackage.class);
        Object obj = notification.getNotifier();
        if (obj instanceof Token) 
        {
            switch (featureId) {
            case 0 :  
            case 1 :
            case 2 :
            case 5 :
                refreshVisuals();
                return;
            default :
            }
        }
        else 
        {
            System.out.println(featureId);
        }
    }
    
    protected void refreshVisuals() {
        // Only the primary selection is highlighted; secondary selections stay black like
        // unselected tokens.
        if (getSelected() == EditPart.SELECTED_PRIMARY)
        {
            figure.setBackgroundColor(ColorConstants.blue);
        }
        else 
        {
        figure.setBackgroundColor(ColorConstants.black);
        }
        // The tooltip is rebuilt from the current name on every refresh, so renames show up.
        figure.setToolTip(new Label(((Token) getModel()).getName()));
        super.refreshVisuals();
    }

  public void activate() {
      // The guard keeps a second activation from adding this adapter twice to the token.
      if (isActive())
          return;
      ((Notifier) getToken()).eAdapters().add(this);
      super.activate();
  }

  public void deactivate() {
      if (!isActive())
          return;
      ((Notifier) getToken()).eAdapters().remove(this);
      super.deactivate();
  }

  public Notifier getTarget() {
      return target;
  }

  public boolean isAdapterForType(Object type) {
      return type.equals(getModel().getClass());
  }

  public void setTarget(Notifier newTarget) {
      target = newTarget;
  }

  public Object getAdapter(Class key) {
      if(IPropertySource.class == key) {
          return getPropertySource();     
      }
      
      return super.getAdapter(key);
  }
  
  protected IPropertySource getPropertySource() {
      if (propertySource == null) {
          propertySource = new EObjectPropertySource(getToken());
      }           
      return propertySource;
  }

    @Override
    protected IFigure createFigure() {
        figure = new Ellipse();
        // Tokens are fixed at 9 by 9 pixels regardless of how many share a place.
        figure.setSize(9, 9);
        figure.setBackgroundColor(ColorConstants.black);
        figure.setOpaque(true);
        figure.setToolTip(new Label(((Token) getModel()).getName()));
        
        return figure;
    }
    
    @Override
    protected void createEditPolicies() {
        installEditPolicy("ComponentEditPolicy", new TokenComponentEditPolicy());
    }
    
    @Override
    public void performRequest(Request req) {
        if (req.getType().equals(RequestConstants.REQ_OPEN)) {
            openONView();
        }
    }
    
    /**
     * Opens the corresponding view of the token to this token edit part.
     */
    private void openONView() {
        // Object net tokens open the object net page book view; every other token is cast to Rule
        // and opens the rule page book view, both by view id on the owning CalnoLia.
        if(getModel() instanceof ObjectNet) {
            ((CalnoLia)((AbstractMultiViewerPage.MultiViewerPageViewer)getViewer()).getHostPage().getEditor()).showView("calnolia.objectnetview.ObjectNetPageBookView", (EObject)getModel());
        }
        else {
            ((CalnoLia)((AbstractMultiViewerPage.MultiViewerPageViewer)getViewer()).getHostPage().getEditor()).showView("calnolia.ruleview.RulePageBookView", (EObject)getModel());
            ((Rule)getModel()).getNacs().size();
        }
    }
    
    @Override
    public void setSelected(int value) {
        // Visuals are refreshed after every selection change so the blue or black fill follows the
        // new state. A selected token becomes the marked token of its place; a deselection keeps
        // the mark, so the transition can be clicked afterwards.
        if (value != EditPart.SELECTED_NONE) {
            for (Object token : getToken().getPlace().getTokens()) {
                ((Token) token).setSelected(token == getToken());
            }
        }
        super.setSelected(value);
        refreshVisuals();
    }
 
}
