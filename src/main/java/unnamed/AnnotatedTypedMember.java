package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * A member that carries annotations and a type, such as a field, method or parameter.
 */
public abstract class AnnotatedTypedMember
{
   /**
     * 是否包含annotationType注解
    */
   public abstract boolean hasAnnotation(Class<?> annotationType);

   /**
    * Method for checking if one of specified annotations exists.
    */
   public abstract boolean hasOneOf(Class<? extends Annotation>[] annotations);

   /**
    * Method for accessing definition of annotation with given type.
    */
   public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

   @Deprecated
   public abstract Iterable<Annotation> annotations();

   public abstract AnnotatedElement getAnnotated();

   public abstract int getModifiers();

   /**
     * 是否是公有属性
    */
   public boolean isPublic() {
      // Derived entirely from getModifiers().
      return Modifier.isPublic(getModifiers());
   }

   public abstract String getName();

   /**
    * Raw type of the entity.
    */
   public abstract Class<?> getRawType();

   @Deprecated
   public Type getGenericType() {
      // Generic parameters are lost, because the raw class is returned.
      return getRawType();
   }


   /**
    * Method for accessing type information for the annotated type
    * (field type, return type, parameter type)
    */
   public abstract JavaType getType();

   @Deprecated
   public final JavaType getType(TypeBindings bindContext) {
      // The bindings are ignored and the member's own resolved type is returned.
      return getType();
   }

   /*
   /**********************************************************
   /* Standard methods
   /**********************************************************
    */

   @Override
   public abstract boolean equals(Object o);

   @Override
   public abstract int hashCode();

   @Override
   public abstract String toString();
}
