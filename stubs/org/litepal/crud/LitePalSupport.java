// Stand-in for org.litepal.crud.LitePalSupport (LitePal, not served by the registry): a model that can
// save itself into the database LitePal.use chose.
package org.litepal.crud;

public class LitePalSupport {
    public boolean save() {
        return org.litepal.LitePal.insert(this) > 0;
    }
}
