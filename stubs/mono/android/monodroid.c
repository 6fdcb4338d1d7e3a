/*
 * Stand-in for the native side of the Mono for Android runtime (libmonodroid.so): implements
 * mono.android.Runtime.register. For each "n_name:JNI signature:handler[:invoker]" line it makes a
 * libffi closure with that native method's C signature and binds it with RegisterNatives; the
 * closure boxes the arguments and calls the stand-in's Java mono.android.Runtime.invoke, then
 * unboxes its answer. What invoke throws stays pending, so it reaches the Java caller.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct
{
	jclass runtime;
	jmethodID invoke;
	jclass peer;
	jstring name;
	jstring signature;
	const char *parameters;
	char answer;
	ffi_cif cif;
	ffi_type **types;
} binding;

/* Boxes the argument of JNI type code into an object; objects pass as they are. */
static jobject box(JNIEnv *env, char code, void *value)
{
	jclass boxClass;
	if (code == 'Z')
	{
		boxClass = (*env)->FindClass(env, "java/lang/Boolean");
		return (*env)->CallStaticObjectMethod(env, boxClass,
				(*env)->GetStaticMethodID(env, boxClass, "valueOf", "(Z)Ljava/lang/Boolean;"), *(jboolean *) value);
	}
	if (code == 'I')
	{
		boxClass = (*env)->FindClass(env, "java/lang/Integer");
		return (*env)->CallStaticObjectMethod(env, boxClass,
				(*env)->GetStaticMethodID(env, boxClass, "valueOf", "(I)Ljava/lang/Integer;"), *(jint *) value);
	}
	if (code == 'J')
	{
		boxClass = (*env)->FindClass(env, "java/lang/Long");
		return (*env)->CallStaticObjectMethod(env, boxClass,
				(*env)->GetStaticMethodID(env, boxClass, "valueOf", "(J)Ljava/lang/Long;"), *(jlong *) value);
	}
	return *(jobject *) value;
}//end box

/* Skips one JNI type in a signature. */
static const char *skip(const char *type)
{
	while (*type == '[')
	{
		type++;
	}
	return *type == 'L' ? strchr(type, ';') + 1 : type + 1;
}//end skip

/* The closure's handler: args holds the JNIEnv, the instance, then the method's arguments. */
static void handle(ffi_cif *cif, void *result, void **args, void *data)
{
	binding *bound = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobject instance = *(jobject *) args[1];
	jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
	jobjectArray boxed = (*env)->NewObjectArray(env, cif->nargs - 2, objectClass, NULL);
	const char *type = bound->parameters;
	jobject answer;
	for (unsigned i = 2; i < cif->nargs; i++, type = skip(type))
	{
		(*env)->SetObjectArrayElement(env, boxed, i - 2, box(env, *type, args[i]));
	}
	answer = (*env)->CallStaticObjectMethod(env, bound->runtime, bound->invoke, bound->peer, instance,
			bound->name, bound->signature, boxed);
	if (bound->answer == 'Z')
	{
		jboolean value = JNI_FALSE;
		if (answer != NULL)
		{
			jclass booleanClass = (*env)->FindClass(env, "java/lang/Boolean");
			value = (*env)->CallBooleanMethod(env, answer, (*env)->GetMethodID(env, booleanClass, "booleanValue", "()Z"));
		}
		*(ffi_arg *) result = value;
	}
	else if (bound->answer != 'V')
	{
		*(jobject *) result = answer;
	}
}//end handle

/* The libffi type of a JNI type code: Z, I, J, or an object. */
static ffi_type *ffiType(char code)
{
	return code == 'Z' ? &ffi_type_uint8 : code == 'I' ? &ffi_type_sint32 : code == 'J' ? &ffi_type_sint64
			: code == 'V' ? &ffi_type_void : &ffi_type_pointer;
}//end ffiType

/* Binds one "n_name:signature:handler" entry on peer. */
static void bind(JNIEnv *env, jclass runtime, jmethodID invoke, jclass peer, char *entry)
{
	char *name = entry;
	char *signature = strchr(name, ':');
	binding *bound = calloc(1, sizeof(binding));
	unsigned count = 2;
	const char *type;
	void *code;
	ffi_closure *closure;
	JNINativeMethod method;
	*signature++ = '\0';
	*strchr(signature, ':') = '\0';
	bound->runtime = runtime;
	bound->invoke = invoke;
	bound->peer = (*env)->NewGlobalRef(env, peer);
	bound->name = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, name));
	bound->signature = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, signature));
	bound->parameters = strdup(signature + 1);
	bound->types = calloc(strlen(signature) + 2, sizeof(ffi_type *));
	bound->types[0] = &ffi_type_pointer;
	bound->types[1] = &ffi_type_pointer;
	for (type = signature + 1; *type != ')'; type = skip(type))
	{
		bound->types[count++] = ffiType(*type);
	}
	bound->answer = type[1];
	closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
	ffi_prep_cif(&bound->cif, FFI_DEFAULT_ABI, count, ffiType(bound->answer), bound->types);
	ffi_prep_closure_loc(closure, &bound->cif, handle, bound, code);
	method.name = name;
	method.signature = signature;
	method.fnPtr = code;
	(*env)->RegisterNatives(env, peer, &method, 1);
}//end bind

JNIEXPORT void JNICALL Java_mono_android_Runtime_register(JNIEnv *env, jclass runtime, jstring typeName, jclass peer, jstring methods)
{
	const char *text = (*env)->GetStringUTFChars(env, methods, NULL);
	char *list = strdup(text);
	char *entry;
	char *rest = list;
	jmethodID invoke = (*env)->GetStaticMethodID(env, runtime,
			"invoke", "(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	runtime = (*env)->NewGlobalRef(env, runtime);
	(*env)->ReleaseStringUTFChars(env, methods, text);
	while ((entry = strsep(&rest, "\n")) != NULL && !(*env)->ExceptionCheck(env))
	{
		if (*entry != '\0')
		{
			bind(env, runtime, invoke, peer, entry);
		}
	}
	free(list);
}//end register
