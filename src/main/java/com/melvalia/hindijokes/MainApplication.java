/*
 * Holds a single Context set by setContext; both activities store the application itself here
 * before creating DbHelper.
 */
package com.melvalia.hindijokes;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application
{
    private Context ObjContext;
    
    public Context getContext()
    {
        return ObjContext;
    }
    
    public void setContext(Context _objC)
    {
        ObjContext = _objC;
    }
}
