/*
 * Lists each field declared by ConfigFields, read from a fresh instance through reflection, in a
 * TextView as name = value lines separated by blank lines.
 */
package com.dalrator.sdk.ui.stage;

import android.os.Bundle;
import android.widget.TextView;

import com.dalrator.sdk.config.ConfigFields;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import java.lang.reflect.Field;

public class DalratorShowConfig extends DalratorActivity {
    TextView configView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(ResourceLookup.getResourceId("R.layout.showconfig"));

	configView = (TextView) findViewById(ResourceLookup
		.getResourceId("R.id.showconfig"));

	String message = "";
	ConfigFields config = new ConfigFields();
	// getDeclaredFields returns fields in no fixed order and leaves out inherited ones.
	Field[] fields = config.getClass().getDeclaredFields();
	for (Field field : fields) {
	    String fieldName = field.getName();
	    // The accessibility flag is saved and put back so the Field is left as it was found; if
	    // reading fails, the value prints as null.
	    boolean acc = field.isAccessible();
	    field.setAccessible(true);
	    Object object = null;
	    try {
		object = field.get(config);
	    } catch (IllegalArgumentException e) {
		e.printStackTrace();
	    } catch (IllegalAccessException e) {
		e.printStackTrace();
	    }
	    field.setAccessible(acc);
	    message += fieldName + " = " + object + ";" + "\n" + "\n";
	}

	configView.setText(message);

    }

}
