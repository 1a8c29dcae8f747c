package com.prineto.edgescreen2;

/**
 * Maps panel events onto service actions. Slide left slides the panel out. Slide right hides the
 * edge views and marks the panel not visible. Customize mode and position reset just hide the
 * panel.
 */
final class ServiceEventListener implements PanelStateListener {
    final ES3Service service;

    ServiceEventListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void slideLeft() {
        this.service.slidePanelOut();
    }

    @Override
    public final void slideRight() {
        this.service.hideEdgeViews();
        this.service.setPanelVisible(false);
    }

    @Override
    public final void enterCustomizeMode() {
        this.service.hidePanel();
    }

    @Override
    public final void resetPosition() {
        this.service.hidePanel();
    }
}
