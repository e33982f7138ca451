/*
 * Serves intrmd: URLs by turning each one into a path under mods-1.2.5/, reading that zip archive,
 * rewriting its entries and returning the rebuilt archive as an in-memory stream. Class files go
 * through remapEntry, which edits constant-pool strings so references to net/minecraft and
 * cpw/mods/fml point at intermediary/minecraft and intermediary/fml, then reserializes the class.
 * Every entry is also placed under intermediary/minecraft/src. The rebuilt bytes are kept in the
 * static archives map and written under cache/, and later requests for the same path are answered
 * from the map without rereading the file. connect() does no work; getInputStream does all of it.
 */
package sun.net.www.protocol.intrmd;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import net.cytevex.ClassParser.ConstantPool;
import net.cytevex.ClassParser.ConstantPoolItem;
import net.cytevex.ClassParser.JavaClass;
import net.cytevex.ClassParser.JavaField;
import net.cytevex.ClassParser.JavaMethod;

/**
 * URLConnection that loads a JAR and creates remapped copy for "intrmd" protocol
 */
public class IntermediaryConnection extends URLConnection
{
	
	/**
	 * Holds rebuilt archives keyed by their mods-1.2.5/ path and is shared by every connection;
	 * this class only adds entries.
	 */
	static Map<String, byte[]> archives = new HashMap<>();
	

	protected IntermediaryConnection(URL url) {
		super(url);
		System.out.println("IntermediaryConnection: " + url);
	}

	@Override
	public void connect() throws IOException {
		System.out.println("IntermediaryConnection.connect()");
	}
	
	
	@Override
	public InputStream getInputStream() throws IOException 
	{
		System.out.println("IntermediaryConnection.getInputStream() - " + getURL().toString());
		
		// the jar: loader of Java 9+ adds a "#runtime" fragment, which is no part of the archive path
		String modArchive = getURL().toString().split("#")[0].replace("intrmd://", "mods-1.2.5/");
		System.out.println(modArchive);

		if (archives.containsKey(modArchive)) {
			System.out.println("Returning cached stream");
			return new ByteArrayInputStream(archives.get(modArchive));
		}
		System.out.println("Creating cached stream");

		File f = new File(modArchive);
		// A missing path or a directory skips to the FileNotFoundException at the end.
		if (f.exists() && f.isFile()) {
			ZipFile zip = new ZipFile(f);
								
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zipout = new ZipOutputStream(baos);
			
			try {
				Enumeration<? extends ZipEntry> e = zip.entries();
				while (e.hasMoreElements()) {
					ZipEntry entry = e.nextElement();
					// Directory entries are dropped; their paths still appear as prefixes of the
					// file entries.
					if (entry.isDirectory()) continue;
				
					// remapEntry returns a two-element array: the entry name first, then its
					// bytes.
					Object[] mapResult = remapEntry(entry.getName(), readStreamBytes(zip.getInputStream(entry)));
					String entryName = (String)mapResult[0];
					byte[] entryBytes = (byte[]) mapResult[1];

					entryName = entryName.replace("net/minecraft", "intermediary/minecraft");
				
					// The prefix is added to every entry that lacks it, resources included:
					// terrain.png becomes intermediary/minecraft/src/terrain.png, while
					// net/minecraft/src/x.png was already rewritten by the replace above and keeps
					// that path.
					if (!entryName.startsWith("intermediary/minecraft/src"))
						entryName = "intermediary/minecraft/src/" + entryName;
				
					zipout.putNextEntry(new ZipEntry(entryName));
					zipout.write(entryBytes);
					zipout.closeEntry();
				}
			} finally {
				// Closing zipout in finally also finishes the archive, and both streams are closed
				// even when an entry fails.
				zipout.close();
				zip.close();
			}
			
			// Taken only after zipout.close(), so the bytes include the archive's trailing
			// directory.
			byte[] array = baos.toByteArray();
			
			// Cached before the disk copy, so a failed write still throws, but later calls get the
			// cached bytes.
			archives.put(modArchive, array);
			
			new File("cache").mkdirs();
			// mods-1.2.5/Foo.zip is copied to cache/Foo.zip.
			FileOutputStream fos = new FileOutputStream(modArchive.replace("mods-1.2.5/", "cache/"));
			fos.write(array);
			fos.close();
			
			return new ByteArrayInputStream(array);
		}
		
		throw new FileNotFoundException(modArchive);
	}
	
	
	/**
	 * Returns {name, bytes}. Non-class entries and classes that fail to parse come back unchanged;
	 * parsed classes are edited in place and reserialized.
	 */
	private Object[] remapEntry(String name, byte[] bytes)
	{
		// The extension test ignores case, so .CLASS entries are parsed too.
		if (!name.toLowerCase().endsWith(".class")) return new Object[] {name, bytes};
		
		JavaClass jc = null;
		
		try {
			jc = new JavaClass(new DataInputStream(new ByteArrayInputStream(bytes)));
		} catch (Exception e) {
			System.out.println("Cannot parse " + name + ", copied unremapped: " + e);
		}
		
		if (jc == null) return new Object[] {name, bytes};
		
		for (ConstantPoolItem cpi : jc.constant_pool.getPool()) 
		{
			// CONSTANT_Class
			if (cpi.ctype == ConstantPool.CONSTANT_Class) 
			{
				// A Class item holds the index of the Utf8 item with its name, so rewriting that
				// shared item renames the class for every reference to it. net/minecraft/ is
				// checked first, so a name changes for only one of the two prefixes.
				ConstantPoolItem innerItem = jc.constant_pool.getItemByIndex((Integer)cpi.data);
				String classname = (String)innerItem.getData();

				if (classname.contains("net/minecraft/"))
				{
					classname = classname.replace("net/minecraft/", "intermediary/minecraft/");
					innerItem.setData(new String(classname));
				}
				else if (classname.contains("cpw/mods/fml/"))
				{
					classname = classname.replace("cpw/mods/fml/", "intermediary/fml/");
					innerItem.setData(new String(classname));
				}
			}
			// CONSTANT_Fieldref, CONSTANT_Methodref, CONSTANT_InterfaceMethodref
			else if (cpi.ctype == ConstantPool.CONSTANT_Fieldref || cpi.ctype == ConstantPool.CONSTANT_Methodref || cpi.ctype == ConstantPool.CONSTANT_InterfaceMethodref) 
			{
				// Element 1 is the NameAndType index, and its element 1 is the descriptor's Utf8
				// index. Only the descriptor is rewritten here, since the owner class is covered
				// by the Class branch; both prefixes are checked, not else-if.
				int[] innerArray= (int[])cpi.getData();
				
				ConstantPoolItem nameAndType = jc.constant_pool.getItemByIndex(innerArray[1]);
				int[] nameAndTypeArray = (int[]) nameAndType.getData();
				
				ConstantPoolItem typeItem = jc.constant_pool.getItemByIndex(nameAndTypeArray[1]);
				String typeString = (String) typeItem.getData();
				if (typeString.contains("net/minecraft/"))
				{
					typeString = typeString.replace("net/minecraft/", "intermediary/minecraft/");
					typeItem.setData(new String(typeString));
				}
				if (typeString.contains("cpw/mods/fml/"))
				{
					typeString = typeString.replace("cpw/mods/fml/", "intermediary/fml/");
					typeItem.setData(new String(typeString));
				}
			} 
			// CONSTANT_Utf8
			else if (cpi.ctype == ConstantPool.CONSTANT_Utf8) 
			{
				// Any Utf8 string, including string constants, has net.minecraft.src or
				// net/minecraft/src replaced, so net.minecraft.src.Foo becomes
				// intermediary.minecraft.src.Foo.
				String classname = (String)cpi.data;
				
				if (classname.contains("net.minecraft.src"))
				{
					classname = classname.replace("net.minecraft.src", "intermediary.minecraft.src");
					cpi.setData(new String(classname));
				} 
				else if (classname.contains("net/minecraft/src"))
				{
					classname = classname.replace("net/minecraft/src", "intermediary/minecraft/src");
					cpi.setData(new String(classname));
				}
			}
		}

		// manually handle fields and methods
		for (JavaField field : jc.fields)
		{
			// Descriptors are Utf8 items, so the pool loop already handled net/minecraft/src. This
			// loop catches other net/minecraft/ packages and cpw/mods/fml, so
			// Lnet/minecraft/client/Minecraft; becomes Lintermediary/minecraft/client/Minecraft;.
			ConstantPoolItem cpi = jc.constant_pool.getItemByIndex(field.descriptor_index);
			String desc = (String)cpi.getData();
			
			if (desc.contains("Lnet/minecraft/"))
			{
				desc = desc.replace("Lnet/minecraft/", "Lintermediary/minecraft/");
				cpi.setData(new String(desc));
			} 
			else if (desc.contains("Lcpw/mods/fml/"))
			{
				desc = desc.replace("Lcpw/mods/fml/", "Lintermediary/fml/");
				cpi.setData(new String(desc));
			}
		}

		for (JavaMethod method : jc.methods)
		{
			ConstantPoolItem cpi = jc.constant_pool.getItemByIndex(method.descriptor_index);
			String desc = (String)cpi.getData();

			if (desc.contains("Lnet/minecraft/"))
			{
				desc = desc.replace("Lnet/minecraft/", "Lintermediary/minecraft/");
				cpi.setData(new String(desc));
			} 
			// Unlike the field loop this is not else-if, so a method descriptor that mixes both
			// prefixes gets both replaced.
			if (desc.contains("Lcpw/mods/fml/"))
			{
				desc = desc.replace("Lcpw/mods/fml/", "Lintermediary/fml/");
				cpi.setData(new String(desc));
			}
		}

		
		// The entry name is rebuilt from the parsed class name, so it follows any rename made
		// above.
		name = jc.getClassName() + ".class";
		bytes = jc.toByteArray();
		
		return new Object[] {name, bytes};
	}
	
	
	/**
	 * Reads the stream in 1024-byte chunks until read stops returning bytes, then closes it. A
	 * failure while closing is ignored, while a read failure is rethrown.
	 */
	private byte[] readStreamBytes(InputStream classStream) throws IOException
	{
		BufferedInputStream bis = null;
		try 
		{
			bis = new BufferedInputStream(classStream);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			int count = 0;
			while ((count = bis.read(bytes)) > 0) {
				baos.write(bytes, 0, count);
			}
			return baos.toByteArray();
		} catch (IOException e) {
			throw e;
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {}
			}
		}
	}

}
