/*
 * Receives a tapped person's contact together with its grid slot index.
 */
package com.prineto.edgescreen2;

import unnamed.ContactInfo;

interface PeopleSelectionCallback {
    void onPersonSelected(ContactInfo contactInfo, int i);
}
