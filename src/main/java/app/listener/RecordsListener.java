/*
 * onFailure() takes no argument, so a receiver cannot tell why a request failed.
 */
package app.listener;

import liveline.ipl2021.airtable.Root;

/**
 * Receives the records of one Airtable table from AirtableClient, or onFailure().
 */
public interface RecordsListener {

    void onSuccess(Root root);

    void onFailure();
}
