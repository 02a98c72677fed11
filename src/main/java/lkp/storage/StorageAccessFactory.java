/*
 * Builds the storage objects from the context: the accessor from the StorageModel and
 * StorageExecutor that DBAction has just put there.
 */
package lkp.storage;

import lkp.base.Context;

public class StorageAccessFactory {

    public static StorageModel getModel(Context context) {
        return new StorageModel(context);
    }

    public static StorageExecutor getExecutor(Context context) {
        return new StorageExecutor(context);
    }

    public static StorageAccessor getAccessor(Context context) {
        return new StorageAccessor((StorageModel) context.getElement("StorageModel"),
                (StorageExecutor) context.getElement("StorageExecutor"));
    }

}
