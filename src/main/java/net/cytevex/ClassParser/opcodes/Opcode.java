/*
 * Describes each JVM instruction's number, mnemonic and operand layout, and registers every such
 * prototype in two static lookup tables, one keyed by number and one by name. A prototype is
 * copied for a method through clone. readParameters then decodes its operands from that method's
 * code bytes, recording the instruction's own offset and its absolute branch targets. toString
 * renders the instruction as text with constant pool operands resolved, and toByteArray re-encodes
 * it in the same big-endian layout. main runs a round trip over every method in a class pool:
 * disassemble, reassemble from the text, re-encode, disassemble again, and compare the bytes and
 * the text.
 */
package net.cytevex.ClassParser.opcodes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cytevex.ClassParser.ClassPool;
import net.cytevex.ClassParser.ConstantPoolItem;
import net.cytevex.ClassParser.DisassembledMethod;
import net.cytevex.ClassParser.JavaClass;
import net.cytevex.ClassParser.JavaField;
import net.cytevex.ClassParser.JavaMethod;

/**
 * Each instance is either a shared prototype built by a protected constructor or a per-method copy
 * made by the copy constructor; only prototypes enter the lookup maps.
 */
public class Opcode {
	
	/**
	 * Operand kinds; the constructor gives each a fixed width (1 byte for UBYTE, SBYTE and CP8, 2
	 * for the short kinds, CP16 and OFFSET16, 4 for the int kinds and OFFSET32), and
	 * readParameters gives each a sign rule.
	 */
	public enum EnumType
	{
		UBYTE,
		SBYTE,
		USHORT,
		SSHORT,
		UINT,
		SINT,
		CP8,	// ubyte constant pool index
		CP16,	// ushort constant pool index
		/**
		 * Relative branch offset; readParameters reads it signed and also turns it into an
		 * absolute target in labels.
		 */
		OFFSET16,
		OFFSET32,
	}
	
	/**
	 * Declared before the constants so the maps exist when each constant's constructor registers
	 * itself; static initializers run in text order, and these maps would still be null during
	 * construction if they came after the constants.
	 */
	public static Map<Integer, Opcode> opcodesByNum = new HashMap<Integer, Opcode>();
	public static Map<String, Opcode> opcodesByName = new HashMap<String, Opcode>();
	
	/**
	 * Returns null for a number that no constant registered, such as any value from 203 to 253.
	 */
	public static Opcode getByNum(int num) {
		return opcodesByNum.get(num);
	}
	
	public static Opcode getByName(String name) {
		return opcodesByName.get(name);
	}
	
	/**
	 * Precondition: num must be registered; otherwise the lookup yields null and calling getName
	 * on it throws NullPointerException.
	 */
	public static String getName(int num) {
		return opcodesByNum.get(num).getName();
	}

	/**
	 * Precondition: name must be registered; otherwise the lookup yields null and calling getNum
	 * on it throws NullPointerException.
	 */
	public static int getNum(String name) {
		return opcodesByName.get(name).getNum();
	} 

	
    /**
     * Prototype instances, one per instruction number; each constructor call registers the
     * instance in both maps, and a later registration with the same number or name would replace
     * the earlier one.
     */
    public static final Opcode NOP = new Opcode(0, "nop" );
    public static final Opcode ACONST_NULL = new Opcode(1, "aconst_null" );
    public static final Opcode ICONST_M1 = new Opcode(2, "iconst_m1" );
    public static final Opcode ICONST_0 = new Opcode(3, "iconst_0" );
    public static final Opcode ICONST_1 = new Opcode(4, "iconst_1" );
    public static final Opcode ICONST_2 = new Opcode(5, "iconst_2" );
    public static final Opcode ICONST_3 = new Opcode(6, "iconst_3" );
    public static final Opcode ICONST_4 = new Opcode(7, "iconst_4" );
    public static final Opcode ICONST_5 = new Opcode(8, "iconst_5" );
    public static final Opcode LCONST_0 = new Opcode(9, "lconst_0" );
    public static final Opcode LCONST_1 = new Opcode(10, "lconst_1" );
    public static final Opcode FCONST_0 = new Opcode(11, "fconst_0" );
    public static final Opcode FCONST_1 = new Opcode(12, "fconst_1" );
    public static final Opcode FCONST_2 = new Opcode(13, "fconst_2" );
    public static final Opcode DCONST_0 = new Opcode(14, "dconst_0" );
    public static final Opcode DCONST_1 = new Opcode(15, "dconst_1" );
    /**
     * The operand is read signed, so byte 0xFB becomes -5, while a UBYTE operand such as a local
     * index reads 0xFB as 251.
     */
    public static final Opcode BIPUSH = new Opcode(16, "bipush", new EnumType[] { EnumType.SBYTE } ); // signed
    public static final Opcode SIPUSH = new Opcode(17, "sipush", new EnumType[] { EnumType.SSHORT } ); // signed
    /**
     * ldc uses a one-byte pool index while ldc_w and ldc2_w use two bytes, so getLength gives 2
     * for ldc and 3 for the other two.
     */
    public static final Opcode LDC = new Opcode(18, "ldc", new EnumType[] { EnumType.CP8 } );
    public static final Opcode LDC_W = new Opcode(19, "ldc_w", new EnumType[] { EnumType.CP16 } );
    public static final Opcode LDC2_W = new Opcode(20, "ldc2_w", new EnumType[] { EnumType.CP16 } );
    public static final Opcode ILOAD = new Opcode(21, "iload", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode LLOAD = new Opcode(22, "lload", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode FLOAD = new Opcode(23, "fload", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode DLOAD = new Opcode(24, "dload", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode ALOAD = new Opcode(25, "aload", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode ILOAD_0 = new Opcode(26, "iload_0" );
    public static final Opcode ILOAD_1 = new Opcode(27, "iload_1" );
    public static final Opcode ILOAD_2 = new Opcode(28, "iload_2" );
    public static final Opcode ILOAD_3 = new Opcode(29, "iload_3" );
    public static final Opcode LLOAD_0 = new Opcode(30, "lload_0" );
    public static final Opcode LLOAD_1 = new Opcode(31, "lload_1" );
    public static final Opcode LLOAD_2 = new Opcode(32, "lload_2" );
    public static final Opcode LLOAD_3 = new Opcode(33, "lload_3" );
    public static final Opcode FLOAD_0 = new Opcode(34, "fload_0" );
    public static final Opcode FLOAD_1 = new Opcode(35, "fload_1" );
    public static final Opcode FLOAD_2 = new Opcode(36, "fload_2" );
    public static final Opcode FLOAD_3 = new Opcode(37, "fload_3" );
    public static final Opcode DLOAD_0 = new Opcode(38, "dload_0" );
    public static final Opcode DLOAD_1 = new Opcode(39, "dload_1" );
    public static final Opcode DLOAD_2 = new Opcode(40, "dload_2" );
    public static final Opcode DLOAD_3 = new Opcode(41, "dload_3" );
    public static final Opcode ALOAD_0 = new Opcode(42, "aload_0" );
    public static final Opcode ALOAD_1 = new Opcode(43, "aload_1" );
    public static final Opcode ALOAD_2 = new Opcode(44, "aload_2" );
    public static final Opcode ALOAD_3 = new Opcode(45, "aload_3" );
    public static final Opcode IALOAD = new Opcode(46, "iaload" );
    public static final Opcode LALOAD = new Opcode(47, "laload" );
    public static final Opcode FALOAD = new Opcode(48, "faload" );
    public static final Opcode DALOAD = new Opcode(49, "daload" );
    public static final Opcode AALOAD = new Opcode(50, "aaload" );
    public static final Opcode BALOAD = new Opcode(51, "baload" );
    public static final Opcode CALOAD = new Opcode(52, "caload" );
    public static final Opcode SALOAD = new Opcode(53, "saload" );
    public static final Opcode ISTORE = new Opcode(54, "istore", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode LSTORE = new Opcode(55, "lstore", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode FSTORE = new Opcode(56, "fstore", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode DSTORE = new Opcode(57, "dstore", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode ASTORE = new Opcode(58, "astore", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode ISTORE_0 = new Opcode(59, "istore_0" );
    public static final Opcode ISTORE_1 = new Opcode(60, "istore_1" );
    public static final Opcode ISTORE_2 = new Opcode(61, "istore_2" );
    public static final Opcode ISTORE_3 = new Opcode(62, "istore_3" );
    public static final Opcode LSTORE_0 = new Opcode(63, "lstore_0" );
    public static final Opcode LSTORE_1 = new Opcode(64, "lstore_1" );
    public static final Opcode LSTORE_2 = new Opcode(65, "lstore_2" );
    public static final Opcode LSTORE_3 = new Opcode(66, "lstore_3" );
    public static final Opcode FSTORE_0 = new Opcode(67, "fstore_0" );
    public static final Opcode FSTORE_1 = new Opcode(68, "fstore_1" );
    public static final Opcode FSTORE_2 = new Opcode(69, "fstore_2" );
    public static final Opcode FSTORE_3 = new Opcode(70, "fstore_3" );
    public static final Opcode DSTORE_0 = new Opcode(71, "dstore_0" );
    public static final Opcode DSTORE_1 = new Opcode(72, "dstore_1" );
    public static final Opcode DSTORE_2 = new Opcode(73, "dstore_2" );
    public static final Opcode DSTORE_3 = new Opcode(74, "dstore_3" );
    public static final Opcode ASTORE_0 = new Opcode(75, "astore_0" );
    public static final Opcode ASTORE_1 = new Opcode(76, "astore_1" );
    public static final Opcode ASTORE_2 = new Opcode(77, "astore_2" );
    public static final Opcode ASTORE_3 = new Opcode(78, "astore_3" );
    public static final Opcode IASTORE = new Opcode(79, "iastore" );
    public static final Opcode LASTORE = new Opcode(80, "lastore" );
    public static final Opcode FASTORE = new Opcode(81, "fastore" );
    public static final Opcode DASTORE = new Opcode(82, "dastore" );
    public static final Opcode AASTORE = new Opcode(83, "aastore" );
    public static final Opcode BASTORE = new Opcode(84, "bastore" );
    public static final Opcode CASTORE = new Opcode(85, "castore" );
    public static final Opcode SASTORE = new Opcode(86, "sastore" );
    public static final Opcode POP = new Opcode(87, "pop" );
    public static final Opcode POP2 = new Opcode(88, "pop2" );
    public static final Opcode DUP = new Opcode(89, "dup" );
    public static final Opcode DUP_X1 = new Opcode(90, "dup_x1" );
    public static final Opcode DUP_X2 = new Opcode(91, "dup_x2" );
    public static final Opcode DUP2 = new Opcode(92, "dup2" );
    public static final Opcode DUP2_X1 = new Opcode(93, "dup2_x1" );
    public static final Opcode DUP2_X2 = new Opcode(94, "dup2_x2" );
    public static final Opcode SWAP = new Opcode(95, "swap" );
    public static final Opcode IADD = new Opcode(96, "iadd" );
    public static final Opcode LADD = new Opcode(97, "ladd" );
    public static final Opcode FADD = new Opcode(98, "fadd" );
    public static final Opcode DADD = new Opcode(99, "dadd" );
    public static final Opcode ISUB = new Opcode(100, "isub" );
    public static final Opcode LSUB = new Opcode(101, "lsub" );
    public static final Opcode FSUB = new Opcode(102, "fsub" );
    public static final Opcode DSUB = new Opcode(103, "dsub" );
    public static final Opcode IMUL = new Opcode(104, "imul" );
    public static final Opcode LMUL = new Opcode(105, "lmul" );
    public static final Opcode FMUL = new Opcode(106, "fmul" );
    public static final Opcode DMUL = new Opcode(107, "dmul" );
    public static final Opcode IDIV = new Opcode(108, "idiv" );
    public static final Opcode LDIV = new Opcode(109, "ldiv" );
    public static final Opcode FDIV = new Opcode(110, "fdiv" );
    public static final Opcode DDIV = new Opcode(111, "ddiv" );
    public static final Opcode IREM = new Opcode(112, "irem" );
    public static final Opcode LREM = new Opcode(113, "lrem" );
    public static final Opcode FREM = new Opcode(114, "frem" );
    public static final Opcode DREM = new Opcode(115, "drem" );
    public static final Opcode INEG = new Opcode(116, "ineg" );
    public static final Opcode LNEG = new Opcode(117, "lneg" );
    public static final Opcode FNEG = new Opcode(118, "fneg" );
    public static final Opcode DNEG = new Opcode(119, "dneg" );
    public static final Opcode ISHL = new Opcode(120, "ishl" );
    public static final Opcode LSHL = new Opcode(121, "lshl" );
    public static final Opcode ISHR = new Opcode(122, "ishr" );
    public static final Opcode LSHR = new Opcode(123, "lshr" );
    public static final Opcode IUSHR = new Opcode(124, "iushr" );
    public static final Opcode LUSHR = new Opcode(125, "lushr" );
    public static final Opcode IAND = new Opcode(126, "iand" );
    public static final Opcode LAND = new Opcode(127, "land" );
    public static final Opcode IOR = new Opcode(128, "ior" );
    public static final Opcode LOR = new Opcode(129, "lor" );
    public static final Opcode IXOR = new Opcode(130, "ixor" );
    public static final Opcode LXOR = new Opcode(131, "lxor" );
    /**
     * Two operands in order, an unsigned local index and then a signed increment, giving 2 operand
     * bytes and a total length of 3.
     */
    public static final Opcode IINC = new Opcode(132, "iinc", new EnumType[] { EnumType.UBYTE, EnumType.SBYTE } );
    public static final Opcode I2L = new Opcode(133, "i2l" );
    public static final Opcode I2F = new Opcode(134, "i2f" );
    public static final Opcode I2D = new Opcode(135, "i2d" );
    public static final Opcode L2I = new Opcode(136, "l2i" );
    public static final Opcode L2F = new Opcode(137, "l2f" );
    public static final Opcode L2D = new Opcode(138, "l2d" );
    public static final Opcode F2I = new Opcode(139, "f2i" );
    public static final Opcode F2L = new Opcode(140, "f2l" );
    public static final Opcode F2D = new Opcode(141, "f2d" );
    public static final Opcode D2I = new Opcode(142, "d2i" );
    public static final Opcode D2L = new Opcode(143, "d2l" );
    public static final Opcode D2F = new Opcode(144, "d2f" );
    public static final Opcode I2B = new Opcode(145, "i2b" );
    public static final Opcode I2C = new Opcode(146, "i2c" );
    public static final Opcode I2S = new Opcode(147, "i2s" );
    public static final Opcode LCMP = new Opcode(148, "lcmp" );
    public static final Opcode FCMPL = new Opcode(149, "fcmpl" );
    public static final Opcode FCMPG = new Opcode(150, "fcmpg" );
    public static final Opcode DCMPL = new Opcode(151, "dcmpl" );
    public static final Opcode DCMPG = new Opcode(152, "dcmpg" );
    /**
     * Branches are built as OpJump; readParameters treats their 16-bit offset as relative to the
     * opcode byte and stores the absolute target.
     */
    public static final Opcode IFEQ = new OpJump(153, "ifeq", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFNE = new OpJump(154, "ifne", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFLT = new OpJump(155, "iflt", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFGE = new OpJump(156, "ifge", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFGT = new OpJump(157, "ifgt", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFLE = new OpJump(158, "ifle", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPEQ = new OpJump(159, "if_icmpeq", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPNE = new OpJump(160, "if_icmpne", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPLT = new OpJump(161, "if_icmplt", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPGE = new OpJump(162, "if_icmpge", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPGT = new OpJump(163, "if_icmpgt", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ICMPLE = new OpJump(164, "if_icmple", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ACMPEQ = new OpJump(165, "if_acmpeq", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IF_ACMPNE = new OpJump(166, "if_acmpne", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode GOTO = new OpJump(167, "goto", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode JSR = new OpJump(168, "jsr", new EnumType[] { EnumType.OFFSET16 } );
    /**
     * ret takes a local variable index, not an offset, so it is built as a plain Opcode and adds
     * nothing to labels.
     */
    public static final Opcode RET = new Opcode(169, "ret", new EnumType[] { EnumType.UBYTE } );
    /**
     * These two are built by their own types from only a number and a name, with no signature
     * passed here.
     */
    public static final Opcode TABLESWITCH = new OpTableswitch(170, "tableswitch" );
    public static final Opcode LOOKUPSWITCH = new OpLookupswitch(171, "lookupswitch" );
    public static final Opcode IRETURN = new Opcode(172, "ireturn" );
    public static final Opcode LRETURN = new Opcode(173, "lreturn" );
    public static final Opcode FRETURN = new Opcode(174, "freturn" );
    public static final Opcode DRETURN = new Opcode(175, "dreturn" );
    public static final Opcode ARETURN = new Opcode(176, "areturn" );
    public static final Opcode RETURN = new Opcode(177, "return" );
    public static final Opcode GETSTATIC = new Opcode(178, "getstatic", new EnumType[] { EnumType.CP16 } );
    public static final Opcode PUTSTATIC = new Opcode(179, "putstatic", new EnumType[] { EnumType.CP16 } );
    public static final Opcode GETFIELD = new Opcode(180, "getfield", new EnumType[] { EnumType.CP16 } );
    public static final Opcode PUTFIELD = new Opcode(181, "putfield", new EnumType[] { EnumType.CP16 } );
    public static final Opcode INVOKEVIRTUAL = new Opcode(182, "invokevirtual", new EnumType[] { EnumType.CP16 } );
    public static final Opcode INVOKESPECIAL = new Opcode(183, "invokespecial", new EnumType[] { EnumType.CP16 } );
    public static final Opcode INVOKESTATIC = new Opcode(184, "invokestatic", new EnumType[] { EnumType.CP16 } );
    /**
     * Three operands, a two-byte pool index and then two unsigned bytes, so readParameters
     * consumes 4 bytes and getLength returns 5.
     */
    public static final Opcode INVOKEINTERFACE = new Opcode(185, "invokeinterface", new EnumType[] { EnumType.CP16, EnumType.UBYTE, EnumType.UBYTE } );
    public static final Opcode INVOKEDYNAMIC = new Opcode(186, "invokedynamic", new EnumType[] { EnumType.CP16, EnumType.UBYTE, EnumType.UBYTE } );
    public static final Opcode NEW = new Opcode(187, "new", new EnumType[] { EnumType.CP16 } );
    /**
     * Its single operand is an unsigned byte, not a pool index, so toString prints it as a number.
     */
    public static final Opcode NEWARRAY = new Opcode(188, "newarray", new EnumType[] { EnumType.UBYTE } );
    public static final Opcode ANEWARRAY = new Opcode(189, "anewarray", new EnumType[] { EnumType.CP16 } );
    public static final Opcode ARRAYLENGTH = new Opcode(190, "arraylength" );
    public static final Opcode ATHROW = new Opcode(191, "athrow" );
    public static final Opcode CHECKCAST = new Opcode(192, "checkcast", new EnumType[] { EnumType.CP16 } );
    public static final Opcode INSTANCEOF = new Opcode(193, "instanceof", new EnumType[] { EnumType.CP16 } );
    public static final Opcode MONITORENTER = new Opcode(194, "monitorenter" );
    public static final Opcode MONITOREXIT = new Opcode(195, "monitorexit" );
    /**
     * Built by its own type from only a number and a name.
     */
    public static final Opcode WIDE = new OpWide(196, "wide" );
    public static final Opcode MULTIANEWARRAY = new Opcode(197, "multianewarray", new EnumType[] { EnumType.CP16, EnumType.UBYTE } );
    public static final Opcode IFNULL = new OpJump(198, "ifnull", new EnumType[] { EnumType.OFFSET16 } );
    public static final Opcode IFNONNULL = new OpJump(199, "ifnonnull", new EnumType[] { EnumType.OFFSET16 } );
    /**
     * The _w branches carry a four-byte signed offset, so getLength returns 5.
     */
    public static final Opcode GOTO_W = new OpJump(200, "goto_w", new EnumType[] { EnumType.OFFSET32 } );
    public static final Opcode JSR_W = new OpJump(201, "jsr_w", new EnumType[] { EnumType.OFFSET32 } );
    public static final Opcode BREAKPOINT = new Opcode(202, "breakpoint" );
    /**
     * Numbers 203 to 253 have no constant, so getByNum returns null for them.
     */
    public static final Opcode IMPDEP1 = new Opcode(254, "impdep1" );
    public static final Opcode IMPDEP2 = new Opcode(255, "impdep2" );
	
    /**
     * Written as the first byte by toByteArray, narrowed to a byte there, so 255 is written as
     * 0xFF.
     */
    public final int opcode;
    public final String opname;
    
    /**
     * Operand kinds in encoding order, empty for no-operand prototypes; the three-argument
     * constructor stores the caller's array itself, while the copy constructor clones it.
     */
    public final EnumType[] signature;
    /**
     * Counts operand bytes only, excluding the opcode byte; getLength adds that byte.
     */
    protected int length=0;
    
    /**
     * Holds one decoded value per signature entry, at the same index; it stays null for prototypes
     * built without a signature, so toString then prints only the name.
     */
    public int[] parameters = null;
    
    /**
     * The owning method, set only by the copy constructor; toString follows it to the class
     * constant pool, so CP8 and CP16 operands can be rendered only on copies.
     */
    protected DisassembledMethod method = null;
    
	/**
	 * Offset of the opcode byte inside the code array; it stays -1 until readParameters runs.
	 */
	public int position = -1;
	/**
	 * Absolute branch targets collected by readParameters; each call appends to the list without
	 * clearing it.
	 */
	public List<Integer> labels = new ArrayList<Integer>();  


	/**
	 * Builds a no-operand prototype with an empty signature and a length of 0, leaves parameters
	 * null, and registers the instance under both keys.
	 */
	protected Opcode(int opcode, String name) {
		this.opname = name;
		this.opcode = opcode;
		signature = new EnumType[0]; 
		
		opcodesByNum.put(opcode, this);
		opcodesByName.put(name, this);

		
	}
	
	
	/**
	 * Builds a prototype with operands, summing their widths into length and sizing parameters to
	 * match; for example, CP16, UBYTE, UBYTE adds 2+1+1, so length is 4.
	 */
	protected Opcode(int opcode, String name, EnumType[] sig) {
		
		this.opname = name;
		this.opcode = opcode;
		signature = sig;
		
    	for (int n=0; n<sig.length; n++) {
    		
    		switch(sig[n]) {
    		case UBYTE:
    		case SBYTE:
    		case CP8:
    			length+=1;
    			break;
    			
    		case USHORT:
    		case SSHORT:
    		case CP16:
    		case OFFSET16:
    			length+=2;
    			break;
    			
    		case UINT:
    		case SINT:
    		case OFFSET32:
    			length+=4;
    			break;
    			
		default:
			break;
    		}
    	}
    	
    	// Allocated per prototype and filled by readParameters, so decoding directly into a shared
    	// prototype changes it for every user; clone gives an independent array.
    	parameters = new int[sig.length];
    	
		opcodesByNum.put(opcode, this);
		opcodesByName.put(name, this);
	}

	
	// copy constructor
	public Opcode(DisassembledMethod dm, Opcode op) {
		// Binds the copy to its method. Unlike the protected constructors, this one does not
		// register in the maps, so copies never replace prototypes in lookups. labels starts as a
		// fresh empty list rather than a copy of op's targets.
		method = dm;
		
		this.opname = op.opname;
		this.opcode = op.opcode;
		// length and position carry over, so a copy of a decoded instruction keeps its size and
		// offset.
		this.length = op.length;
		this.position = op.position;
		// Arrays are cloned so that decoding into the copy leaves the source's operands untouched;
		// null stays null, which is the case for the parameters of no-operand prototypes.
		if (op.signature != null) this.signature = op.signature.clone();
		else this.signature=null;
		
		if (op.parameters != null) this.parameters = op.parameters.clone();
		else this.parameters = null;
	}
	
	
	/**
	 * Makes a copy owned by dm; this method builds a plain Opcode carrying only the base fields.
	 */
	public Opcode clone(DisassembledMethod dm) {
		return new Opcode(dm, this);
	}
	
	
	/**
	 * Decodes operands starting at startIndex, the byte right after the opcode, and returns the
	 * number of operand bytes consumed, excluding the opcode. Values are read big-endian,
	 * ByteBuffer's default, which matches toByteArray.
	 */
	public int readParameters(byte[] codeblock, int startIndex) {
		
		// startIndex points past the opcode byte, so the instruction itself sits one byte earlier;
		// an opcode at offset 10 is read with startIndex 11, and position becomes 10.
		position = startIndex-1;
		
	    ByteBuffer wrapper = ByteBuffer.wrap(codeblock);
	    wrapper.position(startIndex);
	    int read = 0;
		
		// A null signature reads nothing and returns 0, after position has already been set.
		if (signature == null) return 0;
		
		for (int n=0; n<signature.length; n++) {
			
    		switch(signature[n]) {
    		case UBYTE:
    		case CP8:
    			// Masked to 0..255, so byte 0xC8 becomes 200 rather than -56.
    			parameters[n] = wrapper.get() & 0xff;
    			read++;
    			break;
    			
    		case SBYTE:
    			// Sign-extended, so byte 0xC8 becomes -56.
    			parameters[n] = wrapper.get();
    			read++;
    			break;
    			
    		case USHORT:
    		case CP16:
    			// Masked to 0..65535, so a pool index of 0x8001 stays 32769.
    			parameters[n] = wrapper.getShort() & 0xffff;
    			read+=2;
    			break;
    			
    		case SSHORT:
    		case OFFSET16:
    			// Sign-extended because offsets can point backwards, so 0xFFF6 becomes -10.
    			parameters[n] = wrapper.getShort();
    			read+=2;
    			break;
    			
    		case UINT:
    			parameters[n] = wrapper.getInt() & (int)0xffffffffL;
    			read+=4;
    			break;
    			
    		case SINT:
    		case OFFSET32:
    			// Read as a signed 32-bit value.
    			parameters[n] = wrapper.getInt();
    			read+=4;
    			break;

    		default:
    			break;
    		}
    		
    		// Branch offsets become absolute targets; a goto at position 20 with offset -10
    		// records 10.
    		if (signature[n] == EnumType.OFFSET16 || signature[n] == EnumType.OFFSET32) {
    			labels.add(parameters[n]+position);
    		}
    		
		}
		// Equals length for signature-driven instances; sipush, for example, returns 2.
		return read;
	}
	
	
	public String getName() {
		return this.opname;
	}
	

	public int getNum() {
		return this.opcode;
	}
	
	
	/**
	 * Gives the whole instruction size in bytes; sipush has one SSHORT operand, so 1+2=3, and a
	 * no-operand instruction such as iadd gives 1.
	 */
	public int getLength() {
		return 1+length;
	}
	
	
	/**
	 * Renders the mnemonic followed by each operand, separated by spaces; pool operands are
	 * replaced by the pool entry's text, and every other kind, including branch offsets, prints as
	 * its raw relative number.
	 */
	public String toString() {
		
		String out = getName();
		
		if (this.parameters==null) return out;
		
		for (int n=0; n<this.parameters.length; n++) {
			
			// With a null signature, every operand prints as a number without consulting the pool.
			if (this.signature==null)
			{
				out += " "+parameters[n];
			}
			else
				switch(this.signature[n]) {
	    		case CP8:
	    		case CP16:
	    			
	    			// Needs method to be set, which only the copy constructor does, and needs
	    			// parameters[n] to be a valid index in the owning class's pool.
	    			ConstantPoolItem cpi = method.javaMethod.javaClass.constant_pool.getItemByIndex(parameters[n]);
	    			out += " "+cpi.getText();
	    			break;
	    		default:
	    			out += " "+parameters[n];
	    			break;
				}
		}
		
		return out;
	}
	
	
	/**
	 * Encodes the opcode byte followed by the operands in signature order, big-endian just as
	 * readParameters reads them, into an array of exactly getLength bytes.
	 */
	public byte[] toByteArray() {
		
		byte[] output = new byte[getLength()];
	    ByteBuffer outbuf = ByteBuffer.wrap(output);
	    outbuf.rewind();
	    outbuf.put((byte)opcode);
		
		// With a null signature, only the opcode byte is filled, and any remaining bytes stay
		// zero.
		if (signature == null) return output;
		
		for (int n=0; n<signature.length; n++) {
			
    		switch(signature[n]) {
    		case UBYTE:
    		case SBYTE:
    		case CP8:
    			// Narrowed to the low 8 bits, so UBYTE 200 is written as 0xC8 and read back as
    			// 200, and SBYTE -56 writes the same byte.
    			outbuf.put((byte)parameters[n]);
    			break;
    			
    		case USHORT:
    		case SSHORT:
    		case CP16:
    		case OFFSET16:
    			// Only the low 16 bits are written; a CP16 index of 40000 writes 0x9C40 and reads
    			// back unchanged through the unsigned mask.
    			outbuf.putShort((short)parameters[n]);
    			break;
    			
    		case UINT:
    		case SINT:
    		case OFFSET32:
    			outbuf.putInt(parameters[n]);
    			break;

			default:
				break;
    		}
		}
		
		return output;
	}
	

	
	
	/**
	 * Round-trip check over a class pool. For each method with code, it disassembles to text,
	 * reassembles from that text, stores the re-encoded bytes in the method, disassembles again,
	 * and compares both the bytes and the text. It prints methods whose bytes differ and stops at
	 * the first text mismatch.
	 */
	public static void main(String[] args) throws Exception {
		
		ClassPool pool = new ClassPool();
		// Loads classes from a jar at this relative path; every class in the pool is walked below.
		pool.addJAR("1.8-mapped.jar");
		
		JavaClass jc = pool.getClass("net/minecraft/FontRenderer");
		
		for (JavaField field : jc.fields) {
		}
		
		String newopstring = 
				"  bipush 5\n"+
				"  pop\n"+
				"  iload_0\n"+
				"  new #class:net/minecraft/ResourceLocation\n"+
				"  dup\n"+
				"  aload_1\n"+
				"  invokespecial #methodref:net/minecraft/ResourceLocation/<init>:(Ljava/lang/String;)V\n"+
				"  aload_2\n"+
				"  invokestatic #methodref:net/minecraft/Block/registerBlock:(ILnet/minecraft/ResourceLocation;Lnet/minecraft/Block;)V\n"+
				"  return\n";
		
		System.out.println("START");
		
		// Iterates over every class in the pool, not only the one fetched above.
		for (JavaClass jcc : pool.getPool().values()) {
		for (JavaMethod jm : jcc.methods) {
			
			
			// Methods whose code array is null are skipped, since there is nothing to disassemble.
			if (jm.getCodeArray() == null) continue;
			
			DisassembledMethod dm = new DisassembledMethod(jm);
			
			// The text is captured before the operation list and labels are cleared, so it is the
			// only record of the original code fed to the assembler.
			String disassembly = dm.toString();
			// write new method
			
			dm.methodops.clear();
			// Cleared so that assembleCode starts from an empty label list; targets collected by
			// the first decode would otherwise remain.
			dm.labels.clear();
			List<Opcode> newcode = null;
			
			try {
				// Any assembly failure prints the failing text and the stack trace, then ends the
				// process with status 0.
				newcode = dm.assembleCode(disassembly);
			}
			catch (Exception e) {
				System.out.println(disassembly);
				e.printStackTrace();
				System.out.flush();
				System.exit(0);
			}
			
			// A null result from assembleCode skips the method without writing anything back.
			if (newcode != null) {
				dm.methodops = newcode;
				// Writes the reassembled bytes into the method so the next decode reads them
				// rather than the original code.
				jm.setCodeArray(dm.toByteArray());
			}
			else continue;
			
			
			// read new method
			try {
				// Decodes the freshly written code; a failure here ends the process with status 0
				// without printing the method.
				dm = new DisassembledMethod(jm); }
			catch (Exception e) {
				System.out.flush();
				System.exit(0);
			}
			String disassembly2 = dm.toString();
			
			boolean binaryMatch = true;
			// array1 is the stored reassembled code and array2 is the same code re-encoded after a
			// second decode, so any difference means decoding and encoding disagree.
			byte[] array1 = jm.getCodeArray();
			byte[] array2 = dm.toByteArray();
			
			// If either array is null, the comparison is skipped and binaryMatch stays true.
			if (array1!=null && array2!=null) {
				if (array1.length != array2.length) binaryMatch = false; else
				for (int n=0; n<array1.length; n++) 
					if (array1[n]!=array2[n]) { binaryMatch = false; break; };
			}
			
			// A byte mismatch only prints the method's class, name and descriptor, then continues
			// with the next method.
			if (!binaryMatch) {
				System.out.println("Method: "+jcc.getClassName()+"/"+jm.getName()+" "+jm.getDescriptor());
			}

			
			// easy compare
			if (!disassembly.equals(disassembly2)) {
				// A text mismatch prints both listings and ends the process, so only the first
				// differing method is reported.
				System.out.println("Method: "+jcc.getClassName()+"/"+jm.getName()+" "+jm.getDescriptor());
				System.out.println(disassembly+"\n2:\n"+disassembly2);
				System.out.flush();
				System.exit(0);
			}
			
		}
		}
		
		
		// Reached only when no method ended the run early.
		System.out.println("END");
	}
	
}
