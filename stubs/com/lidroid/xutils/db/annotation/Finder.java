// Stand-in for xUtils 2's @Finder (com.lidroid.xutils object store): a field loaded with the row of
// the field's type whose targetColumn equals this row's valueColumn.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Finder {
    String targetColumn();

    String valueColumn();
}
