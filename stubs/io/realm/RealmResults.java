/*
 * Stand-in for Realm's query results: the matching objects, in the order they were created.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
