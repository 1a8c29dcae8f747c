/*
 * Switches the edge panel when a menu tab is tapped. Tab 0 shows the people view, tab 1 the apps
 * view and tab 2 the tasks view. That tab is then marked selected.
 */
package com.prineto.edgescreen2;

import android.view.View;

import unnamed.OnTabClickListener;

final class EdgeTabClickListener
  implements OnTabClickListener
{
    final ES3Service service;
    
    EdgeTabClickListener(ES3Service service)
    {
          this.service = service;
    }

    @Override
    public final void onTabClick(View view)
	  {
        // Tabs are matched by reference against getTab. A view that is none of the three tabs is
        // ignored.
        if (view == service.edgeMenu.getTab(0))
        {
            // getSelectedIndex is read before select(), so showEdgeView receives the previous tab,
            // for example 1 when moving from apps to people.
            service.showEdgeView(service.peopleEdgeView, service.edgeMenu.getSelectedIndex(), 0);
            service.edgeMenu.select(0);
        }
        else if (view == service.edgeMenu.getTab(1))
        {
            service.showEdgeView(service.appsEdgeView, service.edgeMenu.getSelectedIndex(), 0);
            service.edgeMenu.select(1);
        }
        else if (view == service.edgeMenu.getTab(2))
        {
            service.showEdgeView(service.tasksEdgeView, service.edgeMenu.getSelectedIndex(), 0);
            service.edgeMenu.select(2);
        }
	  }
}
