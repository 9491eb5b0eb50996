/*
 * Inflates a layout once and, through reflection, fills each ViewInject-annotated field of the
 * subclass with the view found under the annotation's resource id. getView returns the inflated
 * root.
 */
package com.xr.job.view;

import android.content.Context;
import android.view.View;

import com.xr.job.interfaces.ViewInject;

import java.lang.reflect.Field;

public class BaseView {

	private View view;
	public BaseView(Context context, int layout) {
		this.view = View.inflate(context, layout, null);
        // Runs before the subclass's field initializers, so an annotated field must have no
        // initializer, or that initializer will overwrite the injected view.
        autoInjectAllField();
	}
	
   public void autoInjectAllField() {
       try {
           // getDeclaredFields covers only the runtime class, not its superclasses. Ids of 0 or
           // below are skipped.
           Field[] fields = getClass().getDeclaredFields();
           for (Field field : fields) {
               if (field.isAnnotationPresent(ViewInject.class)) {
                   int resid = field.getAnnotation(ViewInject.class).value();
                   if (resid > 0) {
                       field.setAccessible(true);
                       field.set(this, view.findViewById(resid));
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

	public View getView() {
		return view;
	}

}
