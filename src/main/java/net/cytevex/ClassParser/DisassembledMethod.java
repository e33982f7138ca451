/*
 * Turns the body of a method's Code attribute into a list of Opcode objects with named labels,
 * exception ranges and raw attributes, and writes that list back to bytes. The constructor decodes
 * the instructions, turns branch and switch offsets into labels that point at opcodes, and maps
 * exception table offsets onto opcodes, so later edits can move code without losing targets.
 * assembleCode parses a text form like the one toString prints, creating constant pool entries,
 * labels and exceptions as it goes; insertBefore and insertAfter splice its result into methodops.
 * toByteArray recomputes positions from the current list before writing, so edits take effect only
 * through methodops.
 */
package net.cytevex.ClassParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cytevex.ClassParser.opcodes.OpJump;
import net.cytevex.ClassParser.opcodes.OpLookupswitch;
import net.cytevex.ClassParser.opcodes.OpTableswitch;
import net.cytevex.ClassParser.opcodes.OpWide;
import net.cytevex.ClassParser.opcodes.Opcode;

public class DisassembledMethod {
  
  //
  // Variables
  //
  int max_stack;
  int max_locals;
  /**
   * Byte count of the instruction array, read in the constructor and recomputed by toByteArray
   * from the encoded opcodes.
   */
  int code_length;

  //
  // Components
  //
  public class DMException {
    /**
     * Index the entry had in the exception table; toString prints it in markers and
     * findExceptionByNum matches on it, so assembled text refers to existing ranges by this
     * number.
     */
    int num;
    /**
     * Constant pool index of the caught class; 0 means the handler catches any exception and
     * toString prints an empty class name.
     */
    int catch_type;
    Opcode start;
    /**
     * Last opcode inside the protected range (inclusive), unlike the class file's exclusive
     * end_pc; toByteArray adds this opcode's length back when writing.
     */
    Opcode end;
    Opcode handler;
  }
  /**
   * Labels are found by linear search, and each label points at an Opcode object rather than an
   * offset, so labels follow their opcode when code is inserted or moved.
   */
  public class LabelHolder {
    public List<DMLabel> labels = new ArrayList<DMLabel>();
    
    /**
     * position is copied when the label is added and recalculatePositions does not change it, so
     * after edits this can disagree with the label's opcode; findByOp follows the opcode itself.
     */
    public DMLabel findbyPos(int pos) {
      for (DMLabel l : labels) {
        if (l.position == pos) return l;
      }
      return null;
    }

    public DMLabel findByOp(Opcode opcode) {
      for (DMLabel l : labels) {
        if (l.op == opcode) return l;
      }
      return null;
    }
    
    /**
     * The first match wins, so if two labels share a name, the earlier added one is returned.
     */
    public DMLabel findByName(String name) {
      for (DMLabel l : labels) {
        if (l.name.equals(name)) return l;
      }
      return null;
    }
    
    public DMLabel add(Opcode op, String name) {
      DMLabel newlabel = new DMLabel();
      newlabel.op = op;
      newlabel.name = name;
      // A null op throws NullPointerException here, which is what happens when a jump offset does
      // not land on the start of an instruction.
      newlabel.position = op.position;
      labels.add(newlabel);
      return newlabel;
    }

    public DMLabel add(Opcode op) {
      DMLabel newlabel = new DMLabel();
      newlabel.op = op;
      // Names count from the current list size: with two labels already held, the new one is
      // label_3.
      newlabel.name = "label_" + (labels.size() + 1);
      newlabel.position = op.position;
      labels.add(newlabel);
      return newlabel;
    }
    
    public void clear() {
      labels.clear();
    }
    
    /**
     * Reusing an existing label keeps one label per opcode, so several jumps to the same target
     * print the same name.
     */
    public DMLabel findOrAddNew(Opcode op) {
      DMLabel label = findByOp(op);
      if (label != null) return label;
      return add(op);
    }
  } // label holder
  
  public class DMLabel {
    public Opcode op = null;
    public String name = null;
    public int position = -1;
  }

  //
  // Helpers
  //
  public Opcode getOpcodeBefore(int pos) {
    // Returns the last opcode whose position is below pos, assuming methodops is in ascending
    // position order; with ops at 0, 2 and 5, pos 5 gives the op at 2, and a pos at or before the
    // first op gives null.
    Opcode lastOp = null;
    for (Opcode op : methodops) {
      if (op.position >= pos) break;
      lastOp = op;
    }
    return lastOp;
  }

  //
  // Members
  //
  public List<Opcode> methodops = new ArrayList<Opcode>();

  public LabelHolder labels = new LabelHolder();
  
  public final JavaMethod javaMethod;
  public List<DMException> exceptions = new ArrayList<DMException>();
  public List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();
  
  public DisassembledMethod(JavaMethod jm) {
    javaMethod = jm;
    byte[] codearray = javaMethod.getCodeArray();
    // Without a code array the lists stay empty and the sizes stay zero.
    if (codearray == null) return;
    
    ByteBuffer outerbuffer = ByteBuffer.wrap(codearray);
    
    // First the stack parameters
    outerbuffer.rewind();
    max_stack = outerbuffer.getShort();
    max_locals = outerbuffer.getShort();
    
    // code_length
    code_length = outerbuffer.getInt();
    
    // The 8 skipped bytes are max_stack, max_locals and code_length, read above.
    byte[] code = Arrays.copyOfRange(codearray, 8, 8 + code_length);
    int pos = 0;
    
    List<Integer> methodlabels = new ArrayList<Integer>();
    
    // Add the Opcodes to the method
    while (pos < code.length) {
      // Masking turns the signed byte into the unsigned opcode number 0 to 255.
      int opcode = code[pos++] & 0xFF;
      Opcode op = Opcode.getByNum(opcode).clone(this);
      // pos advances by the count readParameters returns, which must cover the operand bytes so
      // that the next pass starts on the next opcode byte.
      pos += op.readParameters(code, pos);
      
      methodops.add(op);
      methodlabels.addAll(op.labels);
    }
    
    // Go through and create labels for conditional opcodes
    for (Opcode op : methodops) {
      if (op instanceof OpJump) {
        OpJump oj = (OpJump) op;
        // Branch offsets are relative to the jump's own position: a goto at 10 with offset -6
        // targets the opcode at 4.
        Opcode jumpDest = getOpcodeAtPos(oj.position + oj.parameters[0]);
        oj.jumpDest = labels.findOrAddNew(jumpDest);
      } else if (op instanceof OpTableswitch) {
        OpTableswitch ots = (OpTableswitch) op;
        // Switch default and case offsets are likewise relative to the switch instruction's
        // position.
        Opcode defaultJump = getOpcodeAtPos(ots.defaultLabel + ots.position);
        ots.defaultJump = labels.findOrAddNew(defaultJump);
        for (int n = 0; n < ots.parameters.length; n++) {
          Opcode jump = getOpcodeAtPos(ots.parameters[n] + ots.position);
          ots.jumpDests.add(labels.findOrAddNew(jump));
        }
      } else if (op instanceof OpLookupswitch) {
        OpLookupswitch ols = (OpLookupswitch) op;
        Opcode defaultJump = getOpcodeAtPos(ols.defaultLabel + ols.position);
        ols.defaultJump = labels.findOrAddNew(defaultJump);
        for (int n = 0; n < ols.parameters.length; n++) {
          // parameters holds key/offset pairs; n is advanced here and again by the loop, so each
          // pass takes one pair: [1, 20, 5, 30] gives keys 1 and 5 with offsets 20 and 30.
          int id = ols.parameters[n++];
          Opcode jump = getOpcodeAtPos(ols.parameters[n] + ols.position);
          ols.jumpKeys.add(id);
          ols.jumpDests.add(labels.findOrAddNew(jump));
        }
      }
    }
    
    // Pick up the exceptions
    outerbuffer.position(8 + code_length);
    int exception_count = outerbuffer.getShort();
    for (int n = 0; n < exception_count; n++) {
      DMException dme = new DMException();
      dme.num = n;
      // Masking reads the 16-bit program counters as unsigned values.
      int start_pc = outerbuffer.getShort() & 0xFFFF;
      int end_pc = outerbuffer.getShort() & 0xFFFF;
      int handler_pc = outerbuffer.getShort() & 0xFFFF;
      dme.catch_type = outerbuffer.getShort() & 0xFFFF;
      
      dme.start = getOpcodeAtPos(start_pc);
      // end_pc is exclusive, so the range ends at the instruction before it: with ops at 0, 3 and
      // 7 and end_pc 7, end is the op at 3.
      dme.end = getOpcodeBefore(end_pc);
      dme.handler = getOpcodeAtPos(handler_pc);
      exceptions.add(dme);
    }
    
    int attribute_count = outerbuffer.getShort();
    
    // Read attributes for method
    for (int n = 0; n < attribute_count; n++) {
      // Attributes of the code are kept as raw bytes, attribute_length of them each, and are
      // written back unchanged.
      AttributeInfo ai = new AttributeInfo(javaMethod.javaClass);
      ai.attribute_name_index = outerbuffer.getShort() & 0xFFFF;
      ai.attribute_length = outerbuffer.getInt();
      byte[] infoArray = new byte[ai.attribute_length];
      outerbuffer.get(infoArray);
      ai.info = infoArray;
      attributes.add(ai);
    }
  } // constructor
  
  //
  // Find an opcode that begins at a given position
  //
  public Opcode getOpcodeAtPos(int pos) {
    for (Opcode op : methodops) {
      if (op.position == pos) return op;
    }
    return null;
  }

  //
  // Iterate through the opcodes and set position values in them.
  //
  public void recalculatePositions() {
    int pos = 0;
    for (Opcode op : methodops) {
      op.position = pos;
      pos += op.getLength();
    }
  }
  
  //
  // toString() - Output string for the method opcodes
  //
  @Override
  public String toString() {
    // Builds the text that assembleCode reads back: begin and handler markers and the label go
    // before an opcode's line, end markers after it.
    String output = "";
    
    for (Opcode op : methodops) {
      String line = "";
      String finalline = "";
      
      // If this is the start of an exception, print the exception and
      // any needed labels.  Save this for output before the regular label/opcode
      // addition
      for (DMException dme : exceptions) {
        if (dme.start == op) line += "[exception:" + dme.num + ":begin:" + 
            ((dme.catch_type == 0)? "" : javaMethod.javaClass.getConstantUTFIndirect(dme.catch_type)) + "]\n";
        if (dme.handler == op) line += "[exception:" + dme.num + ":handler]\n";
        // end is inclusive, so its marker follows the last protected opcode's line.
        if (dme.end == op) finalline += "[exception:" + dme.num + ":end]\n";
      }
      
      // Add label
      DMLabel lab = labels.findByOp(op);
      if (lab != null) line += lab.name + ":\n";
      
      // Add opcode
      line += "  " + op.toString() + "\n";
      
      // Add pre- and post- exception output
      output += line + finalline;
    }
    
    return output;
  }

  //
  // toByteArray()
  //
  public byte[] toByteArray() {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    DataOutputStream dOut = new DataOutputStream(bOut);
    List<byte[]> rawops = new ArrayList<byte[]>();
    
    // Positions must match the current list before the exception table below reads them.
    recalculatePositions();
    
    code_length = 0;
    for (Opcode op : methodops) {
      byte[] ca = op.toByteArray();
      rawops.add(ca);
      code_length += ca.length;
    }
    
    try {
      dOut.writeShort(max_stack);
      dOut.writeShort(max_locals);
      dOut.writeInt(code_length);
      for (byte[] rop : rawops) {
        dOut.write(rop);
      }
      
      dOut.writeShort(exceptions.size());
      for (DMException dme : exceptions) {
        dOut.writeShort(dme.start.position);
        // Converts the inclusive end opcode back to an exclusive offset: an end op at 10 with
        // length 3 writes 13.
        dOut.writeShort(dme.end.position + dme.end.getLength());
        dOut.writeShort(dme.handler.position);
        dOut.writeShort(dme.catch_type);
      }
      
      dOut.writeShort(attributes.size());
      for (AttributeInfo ai : attributes) {
        ai.writeAttribute(dOut);
      }
      
    } catch (IOException e) {
      // Writing to a ByteArrayOutputStream does not itself raise IOException; any failure still
      // returns the bytes written so far.
      e.printStackTrace();
    }
    
    return bOut.toByteArray();
  }
  
  //
  // Split string
  //
  private List<String> splitOpParms(String parmString, char splitChar) {
    
    // Splits on splitChar outside double-quoted strings and keeps the quotes: "#string:\"a:b\""
    // split on ':' gives #string and "a:b" with its quotes; empty pieces between adjacent
    // separators are dropped.
    List<String> parms = new ArrayList<String>();
    String currentParm = "";
    boolean inString = false;
    boolean isEscaping = false;
    
    while (parmString.length() > 0) {
      char currentChar = parmString.charAt(0);
      parmString = parmString.substring(1);
      
      // A separator inside quotes is kept as an ordinary character.
      if ((currentChar == splitChar) && (inString == false)) {
        if (currentParm.length() > 0) parms.add(currentParm);
        currentParm = "";
        continue;
      } else {
        currentParm += currentChar;
      }
      
      if ((!inString) && (currentChar == '\"')) {
        inString = true;
        continue;
      } else if ((inString) && (!isEscaping) && (currentChar == '\"')) {
        inString = false;
        isEscaping = false;
        continue;
      } else if ((inString) && (!isEscaping) && (currentChar == '\\')) {
        isEscaping = true;
        continue;
      } else {
        // Any other character, including the one after a backslash, clears the escape state.
        isEscaping = false;
      }
      
    }
    
    if (currentParm.length() > 0) parms.add(currentParm);
    return parms;
  }

  //
  // removeOuterQuotes
  //
  public static String removeOuterQuotes(String s) {
    // Drops the first and last characters without checking that they are quotes; a string shorter
    // than two characters throws StringIndexOutOfBoundsException.
    return s.substring(1, s.length() - 1);
  }
  
  //
  // escapeString
  //
  public static String escapeString(String s) {
    String output = "";
    try {
      // A backslash followed by n gets a second backslash before the quotes are stripped; if
      // stripping fails, the input is printed and an empty string is returned.
      output = removeOuterQuotes(s.replace("\\n", "\\\\n"));
    } catch (Exception e) {
      System.out.println("TRIED TO DO: "+s);
    }
    return output;
  }

  //
  // Unescape string
  //
  public static String unescapeString(String s) {
    // A backslash followed by n, r or t in either case becomes newline, carriage return or tab;
    // after any other character the backslash is dropped and the character kept, so \" gives " and
    // \\ gives one backslash, while a trailing lone backslash is lost.
    String output = "";
    
    boolean isEscaping = false;
    while (s.length() > 0) {
      char c = s.charAt(0);
      
      if (isEscaping) {
        char lowc = Character.toLowerCase(c);
        if (lowc == 'n') c = '\n';
        else if (lowc == 'r') c = '\r';
        else if (lowc == 't') c = '\t';
        
        output += c;
        isEscaping = false;
      } else if (c == '\\') {
        isEscaping = true;
      } else {
        output += c;
      }
      
      s = s.substring(1);
    }
    
    return output;
  }
  
  //
  // Parse constant pool entry and return index
  //
  public int parseConstantPoolEntry(String entry) {
    
    // Entries look like #type:arg or #type:arg:arg, such as #fieldref:a:b, with the type matched
    // case-insensitively; string and UTF arguments are quoted and unescaped.
    List<String> parms = splitOpParms(entry, ':');
    
    String cpType = parms.get(0).toLowerCase();
    
    ConstantPoolItem cpItem = null;
    ConstantPool pool = javaMethod.javaClass.constant_pool;
    if (cpType.equals("#class")) cpItem = pool.findOrCreateClass(parms.get(1));
    else if (cpType.equals("#string")) cpItem = pool.findOrCreateString(unescapeString(removeOuterQuotes(parms.get(1))));
    else if (cpType.equals("#fieldref")) cpItem = pool.findOrCreateRef(ConstantPool.CONSTANT_Fieldref, parms.get(1), parms.get(2));
    else if (cpType.equals("#methodref")) cpItem = pool.findOrCreateRef(ConstantPool.CONSTANT_Methodref, parms.get(1), parms.get(2));
    else if (cpType.equals("#interfacemethodref")) cpItem = pool.findOrCreateRef(ConstantPool.CONSTANT_InterfaceMethodref, parms.get(1), parms.get(2));
    else if (cpType.equals("#integer")) cpItem = pool.findOrCreateInteger(Integer.parseInt(parms.get(1)));
    else if (cpType.equals("#float")) cpItem = pool.findOrCreateFloat(Float.parseFloat(parms.get(1)));
    else if (cpType.equals("#long")) cpItem = pool.findOrCreateLong(Long.parseLong(parms.get(1)));
    else if (cpType.equals("#double")) cpItem = pool.findOrCreateDouble(Double.parseDouble(parms.get(1)));
    else if (cpType.equals("#utf")) cpItem = pool.findOrCreateUTF(unescapeString(removeOuterQuotes(parms.get(1))));
    else if (cpType.equals("#nameandtype")) cpItem = pool.findOrCreateNameAndType(parms.get(1), parms.get(2));
    else System.out.println(" Unhandled constant pool type: "+cpType);

    // An unknown type returns index 0.
    return (cpItem == null)? 0 : cpItem.getIndex();
  }
  
  //
  // Find exception with given exception number
  //
  public DMException findExceptionByNum(int n) {
    for (DMException e : exceptions) {
      if (e.num == n) return e;
    }
    return null;
  }
  
  //
  // Insertion
  //
  public boolean insertBefore(Opcode startOp, String opString) {
    List<Opcode> newCode = null;

    try 
    {
      newCode = assembleCode(opString);
    } 
    catch (Exception e) 
    {
      System.out.println("ASSEMBLE ERROR: "+e.toString());
      return false;
    }
    
    if (newCode == null || newCode.size() < 1) return false;
    
    // New code goes in front of startOp; if startOp is not in the list, indexOf gives -1 and
    // addAll throws IndexOutOfBoundsException.
    methodops.addAll(methodops.indexOf(startOp), newCode);
    Opcode newStart = newCode.get(0);
    
    // Update labels and exceptions
    for (DMLabel label : labels.labels) if (label.op == startOp) label.op = newStart;
    // Exception starts and handlers move the same way, while an exception ending at startOp keeps
    // that end, so the inserted code falls inside its range.
    for (DMException exception : exceptions) {
      if (exception.start == startOp) exception.start = newStart;
      if (exception.handler == startOp) exception.handler = newStart;
    }

    return true;
  }

  //
  // Add after
  //
  public boolean insertAfter(Opcode startOp, String opString) {
    List<Opcode> newCode = null;

    try {
      newCode = assembleCode(opString);
    } catch (Exception e) {
      return false;
    }
    
    if (newCode == null || newCode.size() < 1) return false;
    
    // Labels and exceptions are not moved, so jumps to startOp still land on it and then fall
    // through into the new code.
    methodops.addAll(methodops.indexOf(startOp) + 1, newCode);
    
    return true;
  }

  //
  // assembleCode
  //
  public List<Opcode> assembleCode(String opString) throws Exception {
    // Lines are instructions with decimal or #constant operands, optional "name:" labels,
    // [exception:N:begin:Class], [exception:N:end] and [exception:N:handler] markers, and switch
    // bodies ending with a "default: label" line; labels and exceptions are added to this method
    // as they are read.
    ConstantPool cp = javaMethod.javaClass.constant_pool;
    
    List<Opcode> newops = new ArrayList<Opcode>();
    
    List<String> nextLabels = new ArrayList<String>();
    
    // Multi-line instruction flags
    boolean inLookupSwitch = false;
    boolean inTableSwitch = false;
    boolean inWide = false;
    Opcode tempOp = null;
    // Last opcode assembled outside a wide pair; an end marker uses it as the inclusive end of the
    // range.
    Opcode lastOp = null;
    
    // For fixing jumps (delayed labels)
    Map<Opcode, List<String>> fixLabels = new HashMap<Opcode, List<String>>();
    
    // For exceptions
    List<DMException> exceptionsBegin = new ArrayList<DMException>();
    List<DMException> exceptionsHandler = new ArrayList<DMException>();
    
    String[] opLines = opString.split("\n");
    
    lineloop:
      for (int n = 0; n < opLines.length; n++) {
        String currentLine = opLines[n].trim();
        
        // Skip blank lines
        if (currentLine.length() < 1) continue;

        // Is this an exception specifier line?
        if (currentLine.startsWith("[exception:") && currentLine.endsWith("]")) {
          currentLine = currentLine.substring(1, currentLine.length() - 1);
          List<String> split = splitOpParms(currentLine, ':');
          int exceptionNum = Integer.parseInt(split.get(1));
          DMException thisException = findExceptionByNum(exceptionNum);
          if (thisException == null) {
            thisException = new DMException();
            thisException.num = exceptionNum;
            // An unknown exception number creates a new entry, so text may add new protected
            // ranges as well as refer to existing ones.
            exceptions.add(thisException);
          }

          String exType = split.get(2).toLowerCase();
          if (exType.equals("begin")) {
            String classname = (split.size() >= 4)? split.get(3) : null;
            if ((classname == null) || (classname.length() < 1)) {
              thisException.catch_type = 0;
            } else {
              thisException.catch_type = javaMethod.javaClass.constant_pool.findOrCreateClass(classname).getIndex();
            }
            exceptionsBegin.add(thisException);
          } else if (exType.equals("end")) {
            thisException.end = lastOp;
          } else if (exType.equals("handler")) {
            exceptionsHandler.add(thisException);
          }

          continue lineloop;
        }
        
        // Handle switch operations
        if (inLookupSwitch) {
          OpLookupswitch opswitch = (OpLookupswitch)tempOp;
          
          String[] split = currentLine.split(":");
          
          // Detect end of switch
          if (split[0].trim().toLowerCase().equals("default")) {
            String defaultLabel = split[1].trim();
          
            // The default label is kept last in the list; the fixup below treats the last entry as
            // the default and all earlier ones as cases.
            fixLabels.get(tempOp).add(defaultLabel);
          
            inLookupSwitch = false;
            newops.add(tempOp);
            tempOp = null;
            continue lineloop;
          }
          
          // Case lines read "key: label"; the key goes straight into jumpKeys while the label is
          // resolved later.
          int val = Integer.parseInt(split[0]);
          String label = split[1].trim();
          
          opswitch.jumpKeys.add(val);
          fixLabels.get(tempOp).add(label);
          
          continue lineloop;
        } else if (inTableSwitch) {
          OpTableswitch opswitch = (OpTableswitch)tempOp;
          
          String[] split = currentLine.split(":");

          // Detect end of switch
          if (split[0].trim().toLowerCase().equals("default")) {
            String defaultLabel = split[1].trim();
          
            fixLabels.get(tempOp).add(defaultLabel);
          
            inTableSwitch = false;
            newops.add(tempOp);
            tempOp = null;
            continue lineloop;
          }
          
          // A tableswitch case line is taken whole as a label name, with no key; keys follow from
          // lowbyte and line order.
          fixLabels.get(tempOp).add(currentLine);

          continue lineloop;
        }
        
        // Split apart the statement
        String[] split = currentLine.split(" ");
        
        // is this a label?
        if (split[0].endsWith(":")) {
          // A label can stand alone or prefix an instruction on the same line; pending names
          // attach to the next opcode added.
          nextLabels.add(split[0].substring(0, split[0].length() - 1));
          
          // If the whole line is just a label, continue
          if (split.length == 1) continue lineloop;
          
          // Otherwise assign new string values
          currentLine = currentLine.substring(split[0].length()).trim();
          split = currentLine.split(" ");
        }
        
        String opName = split[0].toLowerCase();
        Opcode op = Opcode.getByName(opName);
        
        // Unknown opcode
        if (op == null) throw new Exception("Unknown opcode: "+opName+" "+currentLine);
        
        // Otherwise clone it
        op = op.clone(this);

        // Add exception stuff if it isn't wide
        if (!inWide) {
          // While inWide is set, the op being read is the widened instruction, so the wide op
          // itself keeps the exception starts and handlers and stays lastOp.
          lastOp = op;
          for (DMException e : exceptionsBegin) e.start = op;
          for (DMException e : exceptionsHandler) e.handler = op;
          exceptionsBegin.clear();
          exceptionsHandler.clear();
        }
        
        // Split the parameters
        List<String> parms = splitOpParms(currentLine.substring(split[0].length()).trim(), ' ');

        if (op.opcode == Opcode.LOOKUPSWITCH.opcode) 
        {
          inLookupSwitch = true;
          // The switch is held in tempOp and added to newops only when its default line is read.
          tempOp = op;
          fixLabels.put(op, new ArrayList<String>());
          for (String s : nextLabels) labels.add(op, s);
          nextLabels.clear();
          continue lineloop;
        } 
        else if (op.opcode == Opcode.TABLESWITCH.opcode) 
        {
          OpTableswitch optable = (OpTableswitch)op;
          // The single operand of tableswitch is the low key; the high key is derived after the
          // case lines are counted.
          optable.lowbyte = Integer.parseInt(parms.get(0));
          
          inTableSwitch = true;
          tempOp = op;
          fixLabels.put(op, new ArrayList<String>());
          for (String s : nextLabels) labels.add(op, s);
          nextLabels.clear();
          continue lineloop;
        }
        
        // A mismatch is only reported; fewer operands than the signature expects then throws at
        // parms.get below.
        if (op.signature.length != parms.size()) System.out.println("INVALID PARM COUNT");
        
        op.parameters = new int[op.signature.length];
        
        // Go through the operands and fill in the values.  Constants are processed
        // through the constant pool.  Jumps are saved for later fixing
        for (int parmnum = 0; parmnum < op.signature.length; parmnum++) {
          int result = 0;
          String thisParm = parms.get(parmnum);
          // Offset operands are left at 0 and recorded by label name, since the target may appear
          // later in the text or be a label already in the method.
          if ((op.signature[parmnum] == Opcode.EnumType.OFFSET16) || (op.signature[parmnum] == Opcode.EnumType.OFFSET32)) {
            List<String> labellist = new ArrayList<String>();
            labellist.add(thisParm);
            fixLabels.put(op, labellist);
          } else if (thisParm.startsWith("#")) {
            result = parseConstantPoolEntry(thisParm);
          } else {
            result = Integer.parseInt(thisParm);
          }
          op.parameters[parmnum] = result;
        } // parameters

        // Detect WIDE op
        if (inWide) {
          // The widened instruction's opcode and operands are copied into the wide op and the
          // instruction itself is not added.
          inWide = false;
          OpWide wide = (OpWide)tempOp;
          wide.wideop = op.opcode;
          wide.parameters = op.parameters;
          continue lineloop;
        } else if (op.opcode == Opcode.WIDE.opcode) {
          inWide = true;
          tempOp = op;
        }
        
        for (String s : nextLabels) labels.add(op, s);
        nextLabels.clear();
        newops.add(op);
      } // lines loop
    
    // If there were pending labels but no opcode, add a NOP as a placeholder
    if (nextLabels.size() > 0) {
      // A trailing label with no instruction after it gets a NOP so it still has an opcode to
      // point at.
      Opcode op = Opcode.NOP.clone(this);
      newops.add(op);
      for (String s : nextLabels) labels.add(op, s);
    }
    
    // Attach fixup jump labels
    for (Opcode op : fixLabels.keySet()) {
      // Runs after all lines are read, so forward references resolve; findByName searches every
      // label of the method, and an unknown name leaves a null destination.
      List<String> labelList = fixLabels.get(op);
      if (op instanceof OpTableswitch) {
        OpTableswitch optable = (OpTableswitch)op;
        for (int n = 0; n < labelList.size() - 1; n++) {
          optable.jumpDests.add(labels.findByName(labelList.get(n)));
        }
        // Cases are consecutive from lowbyte: low 5 with three case labels gives high 7.
        optable.highbyte = optable.lowbyte + optable.jumpDests.size() - 1;
        optable.defaultJump = labels.findByName(labelList.get(labelList.size() - 1));
      } else if (op instanceof OpLookupswitch) {
        OpLookupswitch opswitch = (OpLookupswitch)op;
        for (int n = 0; n < labelList.size() - 1; n++) {
          opswitch.jumpDests.add(labels.findByName(labelList.get(n)));
        }
        opswitch.defaultJump = labels.findByName(labelList.get(labelList.size() - 1));
      } else if (op instanceof OpJump) {
        OpJump opjump = (OpJump)op;
        opjump.jumpDest = labels.findByName(labelList.get(0));
      }
    }
    
    return newops;
  }
  
}
