package com.prineto.edgescreen2;

/**
 * Maps panel gestures to service actions: slide left slides the panel out, slide right hides edge
 * views and marks the panel hidden.
 */
final class ServiceEventListener implements PanelStateListener {
    final ES3Service service;

    ServiceEventListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void slideLeft() {
        ES3Service.slidePanelOut(this.service);
    }

    @Override
    public final void slideRight() {
        this.service.hideEdgeViews();
        ES3Service.setPanelVisible(this.service, false);
    }

    @Override
    public final void enterCustomizeMode() {
        ES3Service.hidePanel(this.service);
    }

    @Override
    public final void resetPosition() {
        ES3Service.hidePanel(this.service);
    }
}
